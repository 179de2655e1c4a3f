package com.garvador.presentation.view.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvador.R;
import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.job.TodoReminderJob;
import com.garvador.presentation.presenters.ExpensePresenter;
import com.garvador.presentation.view.TodoListView;
import com.garvador.presentation.view.adapter.TodoListAdapter;
import com.garvador.presentation.view.component.RecyclerViewEmptySupport;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

public class TodoListFragment extends BaseFragment implements TodoListView {

    // Empty until the first load arrives, so a filter tapped before it shows an empty list.
    private List<TodoModel> todos = ImmutableList.of();

    @Inject ExpensePresenter presenter;

    @Inject TodoListAdapter adapter;

    @BindView(R.id.todoList) RecyclerViewEmptySupport todoList;

    @BindView(R.id.fab) FloatingActionButton fab;

    @BindView(R.id.empty) View empty;

    @BindView(R.id.btnPending) RadioButton btnPending;


    private void showPendingTodos() {
        Predicate<TodoModel> isPending = TodoListFragment::isPending;
        ImmutableList<TodoModel> todoModels = FluentIterable.from(todos).filter(isPending).toList();
        adapter.setItems(todoModels);
    }

    private void onFabClicked(View view) {
        navigator.openAddTodo(getActivity(), null);
    }

    private static boolean isPending(TodoModel todo) {
        return !todo.completed;
    }

    @Override
    public void showTodos(List<TodoModel> items) {
        // The list is cached so later All or Pending taps can refilter without another load.
        this.todos = items;
        // Reading the radio state keeps the Pending filter in force when fresh data arrives.
        if (btnPending.isChecked()) {
            showPendingTodos();
        } else {
            adapter.setItems(items);
        }
    }

    @OnClick(R.id.btnAll)
    public void onAllClicked() {
        adapter.setItems(todos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnPending)
    public void onPendingClicked() {
        showPendingTodos();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        presenter.loadTodos();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before setView and setAdapter, because presenter and adapter are
        // null until here.
        getComponent(ScreenComponent.class).inject(this);
        presenter.setView(this);

        todoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        todoList.setAdapter(adapter);
        // The empty view takes the list's place when it has no items.
        todoList.setEmptyView(empty);

        // Rows can be swiped open to the left or right; setCloseOnAction closes an opened row
        // after its action.
        SwipeOpenItemTouchHelper itemTouchHelper = new SwipeOpenItemTouchHelper(
                new SwipeOpenItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT));

        itemTouchHelper.attachToRecyclerView(todoList);

        itemTouchHelper.setCloseOnAction(true);

        fab.setOnClickListener(this::onFabClicked);

        adapter.setOnItemClickListener(new TodoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TodoModel todo) {

            }

            @Override
            public void onDeleteRequested(long todoId) {
                presenter.deleteTodo(todoId);
            }
        });

        adapter.setActionListener(new TodoListAdapter.OnTodoActionListener() {

            @Override
            public void onItemUndone(TodoModel todo) {
                todo.jobId = TodoReminderJob.scheduleTodo(todo);
                presenter.uncompleteTodo(todo);
            }

            @Override
            public void onItemDone(TodoModel todo, int position) {
                todo.completed = true;
                showTodos(todos);
                presenter.completeTodo(todo);
                getApp().cancelJob(todo.jobId);
                todoList.invalidate();
            }

            @Override
            public void onItemOpened(TodoModel todo) {

            }
        });

    }
}
