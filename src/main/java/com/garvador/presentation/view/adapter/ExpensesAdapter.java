/*
 * Shows a list of expenses. Each row has its category's icon and name and the amount prefixed by
 * the currency symbol, plus a delete button revealed by swiping the row's container either way.
 * The adapter reads the caller's List passed to its constructor, not a copy. Row ids come from
 * each expense's id. A tap on a row's delete button hands that id to the listener set through
 * setOnItemDeleteListener, which is left to do the removal.
 */
package com.garvador.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.model.ExpenseModel;
import com.garvador.presentation.resources.CurrencyConfig;

import java.util.List;

/**
 * Adapter for the list of expenses; each row can be swiped to reveal a delete button.
 */
public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.Viewholder> {
  private final LayoutInflater inflater;

  private final List<ExpenseModel> expenses;

  private OnItemDeleteListener listener;

  public ExpensesAdapter(Context context, List<ExpenseModel> expenseModels) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.expenses = expenseModels;
    // Stable ids let RecyclerView match rows across changes by getItemId rather than by position.
    setHasStableIds(true);
  }

  @Override public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = inflater.inflate(R.layout.row_expense, parent, false);
    return new Viewholder(view);
  }

  @Override public void onBindViewHolder(Viewholder holder, int position) {
    final ExpenseModel expenseModel = expenses.get(position);

    holder.expenseIcon.setBackgroundResource(expenseModel.getCategory().getDrawableId());
    // The text is the symbol followed by the amount's string form, with no formatting of its own.
    // For example, "$" and 12.5 give "$12.5".
    holder.expenseAmount.setText(CurrencyConfig.symbol + expenseModel.getAmount());
    holder.expenseName.setText(expenseModel.getCategory().getName());
  }

  public void setOnItemDeleteListener(OnItemDeleteListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return expenses.size();
  }

  @Override public long getItemId(int position) {
    // The id is the expense's own, so a row keeps it when rows before it are removed.
    return expenses.get(position).getExpId();
  }

  public interface OnItemDeleteListener {
    void onItemDelete(long expId);
  }

  /**
   * Extends the swipe helper library's BaseSwipeOpenViewHolder, which asks the holder for the view
   * to slide and how far each side may open.
   */
  class Viewholder extends atownsend.swipeopenhelper.BaseSwipeOpenViewHolder {
    @BindView(R.id.iv_expenseIcon)
    AppCompatImageView expenseIcon;

    @BindView(R.id.tv_expense_name) TextView expenseName;

    @BindView(R.id.tv_amount) TextView expenseAmount;

    @BindView(R.id.container) LinearLayout container;

    @BindView(R.id.delete_button) TextView deleteButton;

    public Viewholder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      deleteButton.setOnClickListener( view -> onDeleteClick(view));
    }

    private void onDeleteClick(View view) {
      // getAdapterPosition is read at tap time, so the id belongs to the expense now shown in this
      // row even after earlier rows were removed.
      listener.onItemDelete(expenses.get(getAdapterPosition()).getExpId());
    }

    // both swipe directions reveal the delete button
    @Override public float getEndHiddenViewSize() {
      // The opening equals the delete button's measured width, which is zero until the button has
      // been measured.
      return deleteButton.getMeasuredWidth();
    }

    @Override public float getStartHiddenViewSize() {
      return deleteButton.getMeasuredWidth();
    }

    @Override public View getSwipeView() {
      // The container is the part that moves during a swipe.
      return container;
    }
  }
}
