package com.garvador.presentation.view.activity;

import com.garvador.presentation.presenters.AddTodoPresenter;
import com.garvador.presentation.presenters.TotalExpensesPresenter;
import com.garvador.presentation.view.adapter.CategoriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTodoActivity_MembersInjector implements MembersInjector<AddTodoActivity> {
  private final Provider<AddTodoPresenter> todoPresenterProvider;

  private final Provider<TotalExpensesPresenter> categoryPresenterProvider;

  private final Provider<CategoriesAdapter> categoriesAdapterProvider;

  public AddTodoActivity_MembersInjector(Provider<AddTodoPresenter> todoPresenterProvider,
      Provider<TotalExpensesPresenter> categoryPresenterProvider,
      Provider<CategoriesAdapter> categoriesAdapterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException on the first injection.
    assert todoPresenterProvider != null;
    this.todoPresenterProvider = todoPresenterProvider;
    assert categoryPresenterProvider != null;
    this.categoryPresenterProvider = categoryPresenterProvider;
    assert categoriesAdapterProvider != null;
    this.categoriesAdapterProvider = categoriesAdapterProvider;
  }

  public static MembersInjector<AddTodoActivity> create(
      Provider<AddTodoPresenter> todoPresenterProvider,
      Provider<TotalExpensesPresenter> categoryPresenterProvider,
      Provider<CategoriesAdapter> categoriesAdapterProvider) {
    return new AddTodoActivity_MembersInjector(
        todoPresenterProvider, categoryPresenterProvider, categoriesAdapterProvider);
  }

  @Override
  public void injectMembers(AddTodoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time. If a provider throws, the fields before it are already
    // set and the ones after keep their old values.
    instance.todoPresenter = todoPresenterProvider.get();
    instance.categoriesPresenter = categoryPresenterProvider.get();
    instance.categoriesAdapter = categoriesAdapterProvider.get();
  }
}
