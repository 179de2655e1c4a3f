/*
 * Checks a to-do's title, converts its CategoryModel through AccountMapper.toAccount, and sends
 * all the fields to an AddTransaction use case, telling the attached view on completion.
 */
package com.garvador.presentation.presenters;

import android.text.TextUtils;

import com.garvador.interactor.AddTransaction;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.presentation.mapper.AccountMapper;
import com.garvador.presentation.model.CategoryModel;
import com.garvador.presentation.view.TodoView;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AddTodoPresenter {

    private final AddTransaction todoUseCase;
    private final AccountMapper categoryMapper;
    private TodoView view;

    @Inject
    public AddTodoPresenter(AddTransaction todoUseCase, AccountMapper categoryMapper) {
        this.todoUseCase = todoUseCase;
        this.categoryMapper = categoryMapper;
    }

    public void attachView(TodoView view) {
        this.view = view;
    }

    public void saveTodo(String title, String note, double amount, boolean notify, CategoryModel category, DateTime date, int reminderJobId) {

        // isEmpty does not trim, so a title of only spaces passes, while null or "" is rejected.
        if (TextUtils.isEmpty(title)) {
            view.showError("Title can't be empty");
            return;
        }

        // The callback reads view when the save completes, so the view must still be attached at
        // that point.
        todoUseCase.execute(new DefaultSubscriber<Void>() {
            @Override public void onComplete() {
                view.onSaveSuccess();
            }
        }, AddTransaction.AddTransactionParams.create(title, note, amount, notify, categoryMapper.toAccount(category), date, reminderJobId));
    }
}
