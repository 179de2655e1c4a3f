/*
 * Wires the views of the AddTodoActivity layout into the activity's fields and sends taps on the
 * due-date and due-time fields to its handlers. The constructor finds every view under the given
 * root, so it must run after the layout is set; unbind later reverses that work. The two clickable
 * views are kept in fields of this binder. That way unbind can still detach their listeners after
 * it has cleared the activity's own fields.
 */
package com.garvador.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvador.R;

public class AddTodoActivity_ViewBinding implements Unbinder {
  private AddTodoActivity target;

  private View viewDueDate;

  private View viewDueTime;

  @UiThread
  public AddTodoActivity_ViewBinding(final AddTodoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is missing or the view has another type. The error
    // names the field given in the description string.
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etDueDate, "field 'etDueDate' and method 'onDueDateClick'");
    target.etDueDate = Utils.castView(view, R.id.etDueDate, "field 'etDueDate'", EditText.class);
    viewDueDate = view;
    // The debouncing listener drops a second tap that arrives before the next frame, so a quick
    // double tap calls onDueDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDueDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.etDueTime, "field 'etDueTime' and method 'onDueTimeClick'");
    target.etDueTime = Utils.castView(view, R.id.etDueTime, "field 'etDueTime'", EditText.class);
    viewDueTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDueTimeClick();
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTodoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categories = null;
    target.toolbar = null;
    target.etTitle = null;
    target.etPrice = null;
    target.etDueDate = null;
    target.etDueTime = null;
    target.etDesc = null;
    target.notify = null;

    // Removing the listeners stops the views from referring to the anonymous listeners, which hold
    // the activity.
    viewDueDate.setOnClickListener(null);
    viewDueDate = null;
    viewDueTime.setOnClickListener(null);
    viewDueTime = null;
  }
}
