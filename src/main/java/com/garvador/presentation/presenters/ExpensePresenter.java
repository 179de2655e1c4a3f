package com.garvador.presentation.presenters;

import com.garvador.domain.Todo;
import com.garvador.interactor.AddTodoUseCase;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.interactor.DeleteTransaction;
import com.garvador.interactor.GetTodosUseCase;
import com.garvador.interactor.UpdateTransaction;
import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.mapper.RecordMapper;
import com.garvador.presentation.view.TodoListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ExpensePresenter {
    /**
     * Null until setView is called; handleTodos calls showTodos on it without a check, so a result
     * that arrives first throws NullPointerException.
     */
    private TodoListView view;
    private final GetTodosUseCase getTodosUseCase;

    /**
     * The use case types are named for other things: UpdateTransaction completes a todo and
     * AddTodoUseCase uncompletes one.
     */
    private final UpdateTransaction completeTodoUseCase;
    private final AddTodoUseCase uncompleteTodoUseCase;
    private final DeleteTransaction deleteTodoUseCase;

    private final RecordMapper mapper;

    @Inject
    public ExpensePresenter(GetTodosUseCase getTodosUseCase,
                            UpdateTransaction completeTodoUseCase,
                            AddTodoUseCase uncompleteTodoUseCase,
                            DeleteTransaction deleteTodoUseCase,
                            RecordMapper mapper) {
        this.getTodosUseCase = getTodosUseCase;
        this.completeTodoUseCase = completeTodoUseCase;
        this.uncompleteTodoUseCase = uncompleteTodoUseCase;
        this.deleteTodoUseCase = deleteTodoUseCase;
        this.mapper = mapper;
    }

    public void start() {

    }

    /**
     * Deletion and completeTodo reload the list after they complete, so that a ticked row carries
     * the id of its linked expense. uncompleteTodo passes a bare subscriber and triggers no reload.
     */
    public void deleteTodo(long id) {
        deleteTodoUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onComplete() {
                loadTodos();
            }
        }, DeleteTransaction.DeleteTransactionParams.create(id));
    }

    /**
     * Runs UpdateTransaction with the model fields but without model.expenseId.
     */
    public void completeTodo(TodoModel model) {
        completeTodoUseCase.execute(new DefaultSubscriber<Void>() {
                    @Override
                    public void onComplete() {
                        loadTodos();
                    }
                },
                UpdateTransaction.UpdateTransactionParams.create(
                        model.id, model.title, model.note, model.amount,
                        model.notify, model.category, model.date, model.completed));
    }

    /**
     * May be called again to switch views; callbacks still pending then report to the new view.
     */
    public void setView(TodoListView view) {
        this.view = view;
    }

    public void loadTodos() {
        getTodosUseCase.execute(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                handleTodos((List<Todo>) o);
            }

            public void handleTodos(List<Todo> todos) {
                List<TodoModel> todoModels = new ArrayList<>();
                DateTime lastDate = null;
                for (int i = 0; i < todos.size(); i++) {
                    TodoModel todo = mapper.toViewModel(todos.get(i));
                    if (lastDate == null || !(lastDate.toLocalDate().equals(todo.date.toLocalDate()))) {
                        // A new date starts: insert a header entry and map the same item again
                        todo.id = -2;
                        todo.completed = false;
                        todoModels.add(todo);
                        i--;
                    } else {
                        todoModels.add(todo);
                    }
                    lastDate = todo.date;
                }

                view.showTodos(todoModels);
            }
        }, null);
    }

    /**
     * Runs AddTodoUseCase, which receives model.expenseId, unlike completeTodo.
     */
    public void uncompleteTodo(TodoModel model) {
        // Besides expenseId, it also passes model.jobId, which completeTodo's parameters leave out
        // as well.
        uncompleteTodoUseCase.execute(new DefaultSubscriber<>(),
                AddTodoUseCase.AddTodoParams.create(model.id, model.expenseId, model.title,
                        model.note, model.amount, model.notify, model.category,
                        model.date, model.completed, model.jobId));
    }
}
