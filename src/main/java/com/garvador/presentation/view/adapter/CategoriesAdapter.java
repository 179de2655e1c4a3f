/*
 * Shows a list of CategoryModel rows, each with an icon and a title, and lets the user pick one by
 * tapping its icon. The adapter keeps the list, the selected position and whether binding should
 * animate. Each view holder's click handler updates that shared state, asks for the previous row
 * to be redrawn and reports the picked category to an optional listener. setCategories replaces
 * the list and redraws everything; until it is called the list is empty. Rows scale in as they
 * bind until the first tap, after which animation stays off.
 */
package com.garvador.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.model.CategoryModel;
import com.garvador.presentation.view.component.ExpenseIcon;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for the horizontal list of selectable categories.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
  private final LayoutInflater inflater;

  private List<CategoryModel> categories;
  private OnCategoryItemCheckListener listener;
  /**
   * Starts as NO_POSITION (-1), so no row is checked until a tap. onBindViewHolder compares each
   * position with this value to set the icon's checked state.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;
  /**
   * The first tap turns this off and nothing turns it back on, so rows redrawn after a selection
   * appear without the scale-in.
   */
  private boolean animateOnBind = true;
  @Inject
  public CategoriesAdapter(Context context) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.categories = Collections.emptyList();
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = inflater.inflate(R.layout.row_category_horizontal, parent, false);
    return new CategoryViewHolder(view);
  }

  private void animateView(View toAnimate) {
    // Grows the row from zero to full size on both axes, pivoting on its own centre (0.5 of its
    // width and height), over 800 ms.
    ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(800);
    toAnimate.startAnimation(anim);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
    final CategoryModel category = categories.get(position);

    // The checked state is set on every bind because a recycled holder may still show the check
    // from another row.
    viewHolder.icon.setChecked(position == selectedPosition);
    viewHolder.icon.setDrawable(category.getDrawableId());
    viewHolder.tvCategoryTitle.setText(category.getName());

    if (animateOnBind) {
      animateView(viewHolder.itemView);
    }
  }

  public void setOnCategoryItemCheckListener(OnCategoryItemCheckListener listener) {
    this.listener = listener;
  }

  /**
   * The collection is cast to List, so it must be a List. The adapter keeps the caller's object
   * rather than a copy, so later changes by the caller show only after another notify.
   */
  public void setCategories(Collection<CategoryModel> categoriesCollection) {
    validateList(categoriesCollection);
    this.categories = (List<CategoryModel>) categoriesCollection;
    // Every row is redrawn. selectedPosition is not reset, so it still indexes into the new list.
    notifyDataSetChanged();
  }

  private void validateList(Collection<CategoryModel> categoriesCollection) {
    if (categoriesCollection == null) {
      throw new IllegalArgumentException("The list cannot be null");
    }
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.expenseIcon)
    ExpenseIcon icon;

    @BindView(R.id.ivChecked)
    AppCompatImageView ivChecked;

    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Only the icon listens for taps; the rest of the row has no click handler here.
      icon.setOnClickListener(view -> onCategoryClick(view));
    }

    private void onCategoryClick(View view) {
      animateOnBind = false;
      // redraw the previously checked row before remembering the new one
      CategoriesAdapter.this.notifyItemChanged(selectedPosition);
      // getAdapterPosition gives the holder's current position in the adapter, which is also the
      // index used to read categories.
      selectedPosition = getAdapterPosition();
      if (listener != null) {
        // The flag passed is the literal true, so the listener hears only of selections, never of
        // deselections.
        listener.onCategoryItemCheck(categories.get(selectedPosition),true);
      }
    }
  }

  public interface OnCategoryItemCheckListener {
    void onCategoryItemCheck(CategoryModel category, boolean checked);
  }
}
