package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;

/**
 * Base use case: builds an observable, subscribes it on the thread executor
 * and observes it on the post-execution scheduler.
 */
public abstract class UseCase<T, Params> {
  private final ThreadExecutor threadExecutor;
  private final SchedulerProvider postExecutionThread;
  private final io.reactivex.disposables.CompositeDisposable subscriptions;

  /**
   * Package-private, so only classes in this package can subclass. The one container made here
   * receives the result of every execute call on this instance.
   */
  UseCase(ThreadExecutor threadExecutor, SchedulerProvider postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
  }

  /**
   * Adds subscription to the subscription list for the disposal later
   *
   * @param subscription {@link io.reactivex.disposables.Disposable}
   */
  private void addSubscription(io.reactivex.disposables.Disposable subscription) {
    com.google.common.base.Preconditions.checkNotNull(subscription);
    com.google.common.base.Preconditions.checkNotNull(subscriptions);
    subscriptions.add(subscription);
  }

  /**
   * Package-private and abstract, so overriding subclasses must live in this package. It runs
   * again on every execute call, building a new observable each time.
   */
  abstract Observable<T> buildUseCaseObservable(Params params);

  /**
   * params goes to buildUseCaseObservable unchecked. The scheduling follows the class comment, and
   * the subscribe result is kept for later disposal.
   */
  public void execute(io.reactivex.observers.DisposableObserver<T> observer, Params params) {
    com.google.common.base.Preconditions.checkNotNull(observer);

    final Observable<T> observable = this
        .buildUseCaseObservable(params)
        .subscribeOn(io.reactivex.schedulers.Schedulers.from(threadExecutor))
        .observeOn(postExecutionThread.getScheduler());

      addSubscription(observable.subscribeWith(observer));
  }

}
