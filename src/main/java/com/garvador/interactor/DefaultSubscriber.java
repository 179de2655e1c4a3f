/*
 * Observer base that ignores items and completion and prints the stack trace of any error, so
 * subclasses override only what they need.
 */
package com.garvador.interactor;

public class DefaultSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {
  @Override
  public void onComplete() {
    // no-op by default.
  }
  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
  @Override
  public void onNext(T t) {
    // no-op by default.
  }
}
