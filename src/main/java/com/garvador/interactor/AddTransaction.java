package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Category;
import com.garvador.domain.Todo;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AddTransaction extends UseCase<Void, AddTransaction.AddTransactionParams> {
  private final GoalRepository repository;

  @Inject
  public AddTransaction(ThreadExecutor threadExecutor,
                 SchedulerProvider postExecutionThread,
                 GoalRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(AddTransactionParams addTransactionParams) {
    // The Observable is typed Void, and RxJava 2 allows no null items, so subscribers see only
    // completion or an error.
    return repository.addGoal(addTransactionParams.todo).toObservable();
  }

  public static class AddTransactionParams {
    private final Todo todo;

    public AddTransactionParams(Todo todo) {
      this.todo = todo;
    }

    public static AddTransactionParams create(String title, String description, double amount,
                                              boolean notification, Category expensesCategory,
                                              DateTime date, int jobId) {
      Todo todo = new Todo();
      todo.title = title;
      todo.dueDate = date;
      todo.description = description;
      todo.isActive = true;
      todo.isCompleted = false;
      todo.notify = notification;
      todo.amount = amount;
      todo.category = expensesCategory;
      todo.jobId = jobId;
      return new AddTransactionParams(todo);
    }
  }
}
