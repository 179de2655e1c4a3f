/*
 * Binds the three views of a category row (the ExpenseIcon, the check image and the title text)
 * into a CategoryViewHolder's fields, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id in the row view. unbind nulls them and refuses to run twice.
 */
package com.garvador.presentation.view.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;
import com.garvador.presentation.view.component.ExpenseIcon;

public class CategoriesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.CategoryViewHolder target;

  public CategoriesAdapter$CategoryViewHolder_ViewBinding(CategoriesAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type at that
    // id.
    target.icon = Utils.findRequiredViewAsType(source, R.id.expenseIcon, "field 'icon'", ExpenseIcon.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", AppCompatImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesAdapter.CategoryViewHolder target = this.target;
    // target doubles as the bound flag: once it is nulled, any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.ivChecked = null;
    target.tvCategoryTitle = null;
  }
}
