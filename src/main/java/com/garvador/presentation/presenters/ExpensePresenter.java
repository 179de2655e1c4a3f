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
    private TodoListView view;
    private final GetTodosUseCase fetchExpenses;

    /**
     * addExpense holds the UpdateTransaction use case and updateExpense holds the AddTodoUseCase.
     * Callers go by presenter method name, not by use case type.
     */
    private final UpdateTransaction addExpense;
    private final AddTodoUseCase updateExpense;
    private final DeleteTransaction deleteExpense;

    private final RecordMapper mapper;

    @Inject
    public ExpensePresenter(GetTodosUseCase getTransactionsUseCase,
                            UpdateTransaction addTransactionUseCase,
                            AddTodoUseCase addRecordsUseCase,
                            DeleteTransaction deleteTransactionUseCase,
                            RecordMapper mapper) {
        this.fetchExpenses = getTransactionsUseCase;
        this.addExpense = addTransactionUseCase;
        this.updateExpense = addRecordsUseCase;
        this.deleteExpense = deleteTransactionUseCase;
        this.mapper = mapper;
    }

    public void start() {

    }

    /**
     * Deletion and addExpense reload the list after they complete, so that a ticked row carries the
     * id of its linked expense. Update passes a bare subscriber and triggers no reload.
     */
    public void deleteExpense(long id) {
        deleteExpense.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onComplete() {
                loadExpenses();
            }
        }, DeleteTransaction.DeleteTransactionParams.create(id));
    }

    /**
     * Runs UpdateTransaction with the model fields but without model.timestamp.
     */
    public void addExpense(TodoModel model) {
        addExpense.execute(new DefaultSubscriber<Void>() {
                    @Override
                    public void onComplete() {
                        loadExpenses();
                    }
                },
                com.garvador.interactor.UpdateTransaction.UpdateTransactionParams.create(
                        model.id, model.title, model.note, model.amount,
                        model.notify, model.category, model.date, model.repeat));
    }

    public void setView(TodoListView view) {
        this.view = view;
    }

    public void loadExpenses() {
        fetchExpenses.execute(new DefaultSubscriber() {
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
                        todo.repeat = false;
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
     * Runs AddTodoUseCase, which receives model.timestamp, unlike addExpense.
     */
    public void updateExpense(TodoModel model) {
        updateExpense.execute(new DefaultSubscriber<>(),
                AddTodoUseCase.AddTodoParams.create(model.id, model.timestamp, model.title,
                        model.note, model.amount, model.notify, model.category,
                        model.date, model.repeat, model.priority));
    }
}
