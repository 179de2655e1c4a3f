package com.garvador.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TodoListAdapter_Factory implements Factory<TodoListAdapter> {
  private final MembersInjector<TodoListAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public TodoListAdapter_Factory(
      MembersInjector<TodoListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // first in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TodoListAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TodoListAdapter(contextProvider.get()));
  }

  public static Factory<TodoListAdapter> create(
      MembersInjector<TodoListAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new TodoListAdapter_Factory(membersInjector, contextProvider);
  }
}
