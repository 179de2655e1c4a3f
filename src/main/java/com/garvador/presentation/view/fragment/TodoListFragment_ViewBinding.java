package com.garvador.presentation.view.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.garvador.R;
import com.garvador.presentation.view.component.RecyclerViewEmptySupport;

public class TodoListFragment_ViewBinding implements Unbinder {
    private TodoListFragment target;

    /**
     * The button views are kept here so unbind can detach their listeners, even though btnAll has
     * no field in the fragment.
     */
    private View btnPendingView;
    private View btnAllView;

    public TodoListFragment_ViewBinding(final TodoListFragment target, View view) {
        this.target = target;

        View button;
        target.todoList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.todoList, "field 'todoList'", RecyclerViewEmptySupport.class);
        target.fab = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.empty = butterknife.internal.Utils.findRequiredView(view, R.id.empty, "field 'empty'");
        // btnPending is both a field and a click target, so it is found once as a plain view and
        // then cast to RadioButton.
        button = butterknife.internal.Utils.findRequiredView(view, R.id.btnPending, "field 'btnPending' and method 'onPendingClicked'");
        target.btnPending = butterknife.internal.Utils.castView(button, R.id.btnPending, "field 'btnPending'", RadioButton.class);
        btnPendingView = button;
        button.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPendingClicked();
            }
        });

        button = butterknife.internal.Utils.findRequiredView(view, R.id.btnAll, "method 'onAllClicked'");
        btnAllView = button;
        button.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClicked();
            }
        });

    }

    @Override
    public void unbind() {
        TodoListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.todoList = null;
        target.fab = null;
        target.empty = null;
        target.btnPending = null;

        btnPendingView.setOnClickListener(null);
        this.btnPendingView= null;
        btnAllView.setOnClickListener(null);
        this.btnAllView= null;
    }
}
