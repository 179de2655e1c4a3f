package com.garvador.presentation.presenters;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

import com.garvador.domain.Category;
import com.garvador.domain.exception.ExceptionHolder;
import com.garvador.domain.exception.ExceptionProvider;
import com.garvador.interactor.ItemListUseCase;
import com.garvador.presentation.errors.ExceptionMessages;
import com.garvador.presentation.mapper.AccountMapper;
import com.garvador.presentation.view.CategoryView;

/**
 * Loads expense categories through the use case and maps them to view models for the CategoryView.
 */
public class TotalExpensesPresenter {

    private final ItemListUseCase itemListUseCase;
    private final AccountMapper mapper;
    private CategoryView view;

    @Inject
    public TotalExpensesPresenter(ItemListUseCase itemListUseCase, AccountMapper mapper) {
        this.itemListUseCase = itemListUseCase;
        this.mapper = mapper;
    }

    public void attachView(CategoryView view) {
        this.view = view;
    }

    /**
     * The view gets showLoading, then onRefresh, and only then is the load started, with the
     * fixed flag passed through as refresh params.
     */
    public void loadCategories(boolean forFixed) {

        showProgress();
        showContent();
        executeLoad(forFixed);
    }

    private void showContent() {
        view.onRefresh();
    }

    private void showError(ExceptionProvider exceptionProvider) {
        String message = ExceptionMessages.messageFor(view.getContext(), exceptionProvider.getException());
        view.showMessage(message);
    }


    private void showProgress() {
        view.showLoading();
    }


    private void executeLoad(boolean forFixed) {
        itemListUseCase.execute(new ExpensesSubscriber(), ItemListUseCase.RefreshParams.of(forFixed));
    }

    private void hideProgress() {
        view.hideLoading();
    }


    private void clearContent() {
    }

    private class ExpensesSubscriber extends DisposableObserver {

        /**
         * On failure the view receives hideLoading, then a message built from the throwable
         * wrapped in an ExceptionHolder. t is cast to Exception, and clearContent does nothing.
         */
        @Override
        public void onError(Throwable t) {
            hideProgress();
            showError(new ExceptionHolder((Exception) t));
            clearContent();
        }

        public void showCategories(List<Category> categories) {
            view.showCategories(mapper.toViewModels(categories));
        }

        @Override
        public void onNext(Object o) {
            // The emitted item is cast to a list of Category, so any other payload throws
            // ClassCastException.
            showCategories((List<Category>) o);
        }

        /**
         * Completion only calls view.hideLoading. The data itself arrives through onNext.
         */
        @Override
        public void onComplete() {
            hideProgress();
        }
    }


}
