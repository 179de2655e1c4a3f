/*
 * Binds the views of a TotalExpensesActivity layout into the activity's fields using ButterKnife's
 * Unbinder contract, and routes clicks on the floating action button to onFabClick. The
 * constructor looks up the date picker timeline, toolbar, button and recycler view in source.
 * unbind later clears those fields and detaches the click listener, and it can run only once.
 */
package com.garvador.presentation.view.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvador.R;
import com.github.badoualy.datepicker.DatePickerTimeline;

public class TotalExpensesActivity_ViewBinding implements Unbinder {
  private TotalExpensesActivity target;

  private View fabView;

  public TotalExpensesActivity_ViewBinding(final TotalExpensesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id or the view is of another
    // type. A layout missing any of these views therefore fails during construction.
    target.datePickerTimeline = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePickerTimeline'", DatePickerTimeline.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The button is kept separately because unbind nulls target.fab but still needs the view to
    // remove its listener.
    fabView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final TotalExpensesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of writing to fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePickerTimeline = null;
    target.toolbar = null;
    target.fab = null;
    target.mRecyclerView = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
