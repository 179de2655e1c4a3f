package com.garvador.interactor;

public class DefaultSubscriber<T> extends a.a.f.a_2<T> {
  @Override
  public void g_() {
    // no-op by default.
  }
  /**
   * Prints the stack trace and does not rethrow. Subclasses override to react.
   */
  @Override
  public void a(Throwable e) {
    e.printStackTrace();
  }
  @Override
  public void a_(T t) {
    // no-op by default.
  }
}
