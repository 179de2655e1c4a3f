/*
 * Binds the date header's text view by resource id and clears it on unbind.
 */
package com.garvador.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;

public class TodoListAdapter$TodoDateViewHolder_ViewBinding implements Unbinder {
  private TodoListAdapter.TodoDateViewHolder target;

  public TodoListAdapter$TodoDateViewHolder_ViewBinding(TodoListAdapter.TodoDateViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails, naming the quoted field, if the layout has no tvTodoDate view of type
    // TextView.
    target.tvTodoDate = Utils.findRequiredViewAsType(source, R.id.tvTodoDate, "field 'tvTodoDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TodoListAdapter.TodoDateViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodoDate = null;
  }
}
