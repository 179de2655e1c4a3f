/*
 * Binds the fixed-expense list's recycler, total label, title and save button into the activity.
 * Taps on the save button go to onSaveClicked and taps on the add-expense row go to addExpense.
 * The add row is used only for its click and gets no field in the activity. Both clickable views
 * are stored here so unbind can remove their listeners.
 */
package com.garvador.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvador.R;

public class FixedExpenseListActivity_ViewBinding implements Unbinder {
  private FixedExpenseListActivity target;

  private View viewSave;

  private View viewAddExpense;

  @UiThread
  public FixedExpenseListActivity_ViewBinding(final FixedExpenseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewSave = view;
    // The listener is debounced, so a second tap before the next frame is dropped and save runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddExpense, "method 'addExpense'");
    viewAddExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addExpense();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedExpenseListActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTotal = null;
    target.title = null;
    target.btnSave = null;

    // Removing the listeners breaks the link from the views to listeners that hold the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddExpense.setOnClickListener(null);
    viewAddExpense = null;
  }
}
