/*
 * Binds the five views of an expense row (icon, name, amount, the swipeable container and the
 * delete button) into an ExpensesAdapter.Viewholder, following ButterKnife's Unbinder contract.
 * The constructor finds each view by id in the row view and throws if one is missing or of another
 * type. unbind nulls them all and throws if it is called a second time.
 */
package com.garvador.presentation.view.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;

public class ExpensesAdapter$Viewholder_ViewBinding implements Unbinder {
  private ExpensesAdapter.Viewholder target;

  public ExpensesAdapter$Viewholder_ViewBinding(ExpensesAdapter.Viewholder target, View source) {
    this.target = target;

    target.expenseIcon = Utils.findRequiredViewAsType(source, R.id.iv_expenseIcon, "field 'expenseIcon'", AppCompatImageView.class);
    target.expenseName = Utils.findRequiredViewAsType(source, R.id.tv_expense_name, "field 'expenseName'", TextView.class);
    target.expenseAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'expenseAmount'", TextView.class);
    // The container is the view the swipe helper slides, as returned by the holder's getSwipeView.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpensesAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at once instead
    // of clearing twice.
    this.target = null;

    target.expenseIcon = null;
    target.expenseName = null;
    target.expenseAmount = null;
    target.container = null;
    target.deleteButton = null;
  }
}
