package com.garvador.interactor;

import a.a.f_2;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;

/**
 * Base use case: builds an observable, subscribes it on the thread executor
 * and observes it on the post-execution scheduler.
 */
public abstract class UseCase<T, Params> {
  private final ThreadExecutor threadExecutor;
  private final SchedulerProvider postExecutionThread;
  private final a.a.b.a_2 subscriptions;

  /**
   * Package-private, so only classes in this package can subclass. The one container made here
   * receives the result of every execute call on this instance.
   */
  UseCase(ThreadExecutor threadExecutor, SchedulerProvider postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.subscriptions = new a.a.b.a_2();
  }

  /**
   * Adds subscription to the subscription list for the disposal later
   *
   * @param subscription {@link a.a.b.b}
   */
  private void addSubscription(a.a.b.b subscription) {
    com.a.a.a.a_2.a(subscription);
    com.a.a.a.a_2.a(subscriptions);
    subscriptions.a(subscription);
  }

  /**
   * Package-private and abstract, so overriding subclasses must live in this package. It runs
   * again on every execute call, building a new observable each time.
   */
  abstract f_2<T> buildUseCaseObservable(Params params);

  /**
   * params goes to buildUseCaseObservable unchecked. The scheduling follows the class comment, and
   * the subscribe result is kept for later disposal.
   */
  public void execute(a.a.f.a_2<T> observer, Params params) {
    com.a.a.a.a_2.a(observer);

    final f_2<T> observable = this
        .buildUseCaseObservable(params)
        .b(a.a.h.a_2.a(threadExecutor))
        .a(postExecutionThread.getScheduler());

      addSubscription(observable.c(observer));
  }

}
