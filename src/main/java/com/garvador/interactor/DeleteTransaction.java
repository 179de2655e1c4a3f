package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Todo;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Inject;

public class DeleteTransaction extends UseCase<Void, DeleteTransaction.DeleteTransactionParams> {
  private final GoalRepository repository;

  @Inject
  public DeleteTransaction(ThreadExecutor threadExecutor,
                    SchedulerProvider postExecutionThread,
                    GoalRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  Observable<Void> buildUseCaseObservable(DeleteTransactionParams params) {
    return repository.deleteGoal(params.todo).toObservable();
  }

  public static class DeleteTransactionParams {
    private final Todo todo;

    public DeleteTransactionParams(Todo todo) {
      this.todo = todo;
    }

    public static DeleteTransactionParams create(long id) {
      final Todo todo = new Todo();
      todo.todoId = id;
      return new DeleteTransactionParams(todo);
    }
  }
}
