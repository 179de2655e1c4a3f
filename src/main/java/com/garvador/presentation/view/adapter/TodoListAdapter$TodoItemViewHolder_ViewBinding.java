/*
 * Binds the ten view fields of a to-do item row from its inflated view and nulls them on unbind.
 * Each lookup requires the id to exist with the stated type, and the quoted name appears in the
 * failure message.
 */
package com.garvador.presentation.view.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;

public class TodoListAdapter$TodoItemViewHolder_ViewBinding implements Unbinder {
  private TodoListAdapter.TodoItemViewHolder target;

  public TodoListAdapter$TodoItemViewHolder_ViewBinding(TodoListAdapter.TodoItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTodoDesc = Utils.findRequiredViewAsType(source, R.id.tvTodoDesc, "field 'tvTodoDesc'", TextView.class);
    target.tvTodoTitle = Utils.findRequiredViewAsType(source, R.id.tvTodoTitle, "field 'tvTodoTitle'", TextView.class);
    // Several fields use ids that differ from their names: icon comes from iv_expenseIcon, tvTime
    // from tv_time, tvAmount from tv_amount, and deleteButton and doneButton from delete_button
    // and done_button.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_expenseIcon, "field 'icon'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llTodoItem = Utils.findRequiredViewAsType(source, R.id.llTodoItem, "field 'llTodoItem'", LinearLayout.class);
    target.chkDone = Utils.findRequiredViewAsType(source, R.id.chkDone, "field 'chkDone'", CheckBox.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", TextView.class);
    // container is the view the holder hands to the swipe helper as the part of the row that
    // moves.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TodoListAdapter.TodoItemViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodoDesc = null;
    target.tvTodoTitle = null;
    target.icon = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.llTodoItem = null;
    target.chkDone = null;
    target.deleteButton = null;
    target.doneButton = null;
    target.container = null;
  }
}
