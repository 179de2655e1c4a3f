package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Category;
import com.garvador.domain.Todo;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AddTodoUseCase extends UseCase<Void, AddTodoUseCase.AddTodoParams> {

    private final GoalRepository repository;

    @Inject
    public AddTodoUseCase(ThreadExecutor executor, SchedulerProvider scheduler, GoalRepository repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    public static class AddTodoParams {
        private final Todo todo;

        public AddTodoParams(Todo todo) {
            this.todo = todo;
        }

        public static AddTodoParams create(long id, long expId, String title, String description, double amount,
                                           boolean notify, Category category, DateTime dueDate,
                                           boolean completed, int jobId) {
            Todo todo = new Todo();
            todo.title = title;
            todo.todoId = id;
            todo.expenseId = expId;
            todo.dueDate = dueDate;
            todo.description = description;
            todo.isActive = true;
            todo.isCompleted = false;
            todo.notify = notify;
            todo.amount = amount;
            todo.category = category;
            // This later assignment wins, so isCompleted ends up equal to the completed argument
            // and the false set above does not last.
            todo.isCompleted = completed;
            todo.jobId = jobId;
            return new AddTodoParams(todo);
        }
    }

    @Override
    Observable<Void> buildUseCaseObservable(AddTodoParams params) {
        return repository.uncompleteGoal(params.todo).toObservable();
    }
}
