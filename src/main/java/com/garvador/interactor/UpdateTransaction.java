package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Category;
import com.garvador.domain.Todo;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class UpdateTransaction extends UseCase<Void, UpdateTransaction.UpdateTransactionParams> {
  private final GoalRepository repository;

  @Inject
  public UpdateTransaction(ThreadExecutor threadExecutor,
                    SchedulerProvider postExecutionThread,
                    GoalRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(UpdateTransactionParams updateTransactionParams) {
    return repository.updateGoal(updateTransactionParams.todo).toObservable();
  }

  public static class UpdateTransactionParams {
    private final Todo todo;

    public UpdateTransactionParams(Todo todo) {
      this.todo = todo;
    }

    public static UpdateTransactionParams create(long id, String title, String description, double amount,
                                                 boolean notify, Category expensesCategory,
                                                 DateTime date, boolean isCompleted) {
      Todo todo = new Todo();
      todo.title = title;
      todo.todoId = id;
      todo.dueDate = date;
      todo.description = description;
      // isActive is forced to true on every update, whatever the stored record held.
      todo.isActive = true;
      todo.isCompleted = false;
      todo.notify = notify;
      todo.amount = amount;
      todo.category = expensesCategory;
      todo.isCompleted = isCompleted;
      return new UpdateTransactionParams(todo);
    }
  }
}
