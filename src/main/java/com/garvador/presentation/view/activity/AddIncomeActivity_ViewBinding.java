/*
 * Binds AddIncomeActivity's views with ButterKnife utilities. The constructor looks up the income
 * field and the save button in the source view and wires a debouncing click listener to
 * onSaveClicked. unbind clears those references.
 */
package com.garvador.presentation.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvador.R;

public class AddIncomeActivity_ViewBinding implements Unbinder {
  private AddIncomeActivity target;

  private View saveButton;

  public AddIncomeActivity_ViewBinding(final AddIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // description string names the failing field in the message.
    target.etIncomeInMonth = Utils.findRequiredViewAsType(source, R.id.etIncomeInMonth, "field 'etIncomeInMonth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
    saveButton = view;
    // DebouncingOnClickListener ignores clicks that follow right after one another, so a double
    // tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddIncomeActivity target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIncomeInMonth = null;

    // Removing the listener drops the closure's reference to the activity.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
