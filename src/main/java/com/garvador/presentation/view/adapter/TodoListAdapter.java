package com.garvador.presentation.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.resources.CategoryResources;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.data.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TodoListAdapter extends RecyclerView.Adapter<TodoListAdapter.TodoBaseViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Created empty in the constructor and refilled in place by setItems. The same list object
     * backs positions for binding, view types and click handlers.
     */
    private List<TodoModel> items;
    /**
     * Both listeners must be set before a row is clicked, because the item holder's handlers call
     * them directly.
     */
    private OnItemClickListener itemClickListener;
    private OnTodoActionListener actionListener;

    @Inject
    public TodoListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the models. This lets getItemViewType recognize header rows by the
        // ITEM_TYPE_DATE id.
        return items.get(position).id;
    }

    @Override
    public TodoBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TodoBaseViewHolder viewHolder, int position) {
        bindItemViewHolder(viewHolder, position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActionListener(OnTodoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void bindItemViewHolder(TodoBaseViewHolder viewHolder, int position) {
        TodoModel todoItem = items.get(position);
        // The holder's class, chosen in createItemViewHolder from the view type, decides which
        // fields are filled.
        if (viewHolder instanceof TodoDateViewHolder) {
            ((TodoDateViewHolder) viewHolder).tvTodoDate.setText(DateUtils.formatTodoDate(todoItem.date));

        }else {
            TodoItemViewHolder holder = ((TodoItemViewHolder) viewHolder);
            holder.icon.setBackgroundResource(CategoryResources.getCategoryIcon(todoItem.category.getTitle()));
            holder.tvTodoTitle.setText(todoItem.title);
            // Visibility is set in both branches because a reused holder may still show the
            // previous row's state. An amount of 0 or less hides the amount text.
            if (todoItem.amount > 0) {
                holder.tvAmount.setVisibility(View.VISIBLE);
                holder.tvAmount.setText(CurrencyConfig.symbol + todoItem.amount);
            } else {
                holder.tvAmount.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(todoItem.note)) {
                holder.tvTodoDesc.setVisibility(View.GONE);
            } else {
                holder.tvTodoDesc.setVisibility(View.VISIBLE);
                holder.tvTodoDesc.setText(todoItem.note);
            }
            // The completed flag drives both the checkbox and the title style.
            holder.chkDone.setChecked(todoItem.completed);
            holder.tvTime.setText(DateUtils.formatTime(todoItem.date));
            if (todoItem.completed) {
                // setPaintFlags replaces the whole flag set instead of adding to it. The else
                // branch's LINEAR_TEXT_FLAG therefore also removes a strike-through left by a
                // completed row bound earlier.
                holder.tvTodoTitle.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvTodoTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.tvTodoTitle.setPaintFlags(
                        Paint.LINEAR_TEXT_FLAG);
                holder.tvTodoTitle.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }

        }
    }

    public void setItems(List<TodoModel> items) {
        // The new contents are copied into the adapter's own list, so later changes to the
        // caller's list do not reach the adapter until setItems is called again.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            this.items = items;
        }
    }

    /**
     * Negative, so it cannot match the default view type 0 that the base adapter returns.
     */
    private static final int ITEM_TYPE_DATE = -2;

    @Override
    public int getItemViewType(int position) {
        // Rows whose id equals ITEM_TYPE_DATE are date headers
        if (getItemId(position) == ITEM_TYPE_DATE) {
            // Any other id gets the base class's default type, which createItemViewHolder maps to
            // the item layout.
            return ITEM_TYPE_DATE;
        } else {
            return super.getItemViewType(position);
        }
    }

    public TodoBaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        TodoBaseViewHolder viewHolder;
        switch (viewType) {
            case ITEM_TYPE_DATE:
                View dateView = inflater.inflate(R.layout.row_todo_date, parent, false);
                viewHolder = new TodoDateViewHolder(dateView);
                break;
            default:
                View view = inflater.inflate(R.layout.row_todo, parent, false);
                viewHolder = new TodoItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Receives the whole model for container taps, but only the model's id for delete-button taps.
     */
    public interface OnItemClickListener {
        void onItemClicked(TodoModel item);

        void onDeleteRequested(long id);
    }

    /**
     * onItemDone is called from both the done button and a checked checkbox, along with the row's
     * adapter position. onItemUndone is called only when the checkbox is unchecked, and
     * onItemOpened on taps on llTodoItem.
     */
    public interface OnTodoActionListener {
        void onItemDone(TodoModel item, int position);

        void onItemUndone(TodoModel item);

        void onItemOpened(TodoModel item);
    }

    /**
     * Common type, so one adapter can hold both kinds of holder. This class and its subclasses are
     * inner classes, which lets holders reach the adapter's items and listeners.
     */
    public abstract class TodoBaseViewHolder extends RecyclerView.ViewHolder {

        public TodoBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TodoItemViewHolder extends TodoBaseViewHolder implements atownsend.swipeopenhelper.SwipeOpenViewHolder {

        @BindView(R.id.tvTodoDesc)
        TextView tvTodoDesc;

        @BindView(R.id.tvTodoTitle)
        TextView tvTodoTitle;

        @BindView(R.id.iv_expenseIcon)
        AppCompatImageView icon;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.llTodoItem)
        LinearLayout llTodoItem;

        @BindView(R.id.chkDone)
        CheckBox chkDone;

        @BindView(R.id.delete_button)
        TextView deleteButton;

        @BindView(R.id.done_button)
        TextView doneButton;

        @BindView(R.id.container)
        LinearLayout container;

        /**
         * Listeners are attached once per holder, not once per bind, so they use
         * getAdapterPosition instead of a position captured at bind time.
         */
        public TodoItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


            // Handlers read the row through items.get(getAdapterPosition()) at click time, so items must still hold
            // that index when the click arrives.
            llTodoItem.setOnClickListener(this::onItemClick);
            chkDone.setOnClickListener(this::onCheckChanged);
            deleteButton.setOnClickListener(this::onDeleteClick);
            doneButton.setOnClickListener(this::onDoneClick);
            container.setOnClickListener(this::onContainerClick);

        }

        private void onContainerClick(View view) {
            itemClickListener.onItemClicked(items.get(getAdapterPosition()));
        }

        private void onDoneClick(View view) {
            actionListener.onItemDone(items.get(getAdapterPosition()), getAdapterPosition());
        }

        private void onDeleteClick(View view) {
            itemClickListener.onDeleteRequested(items.get(getAdapterPosition()).id);
        }

        private void onCheckChanged(View view) {
            // The model's completed flag is updated before the listener is told, so the listener sees
            // the new state.
            TodoModel todoModel = items.get(getAdapterPosition());
            if (chkDone.isChecked()) {
                todoModel.completed = true;
                actionListener.onItemDone(todoModel, getAdapterPosition());
            } else {
                todoModel.completed = false;
                actionListener.onItemUndone(todoModel);
            }
            // Rebinding the row makes bindItemViewHolder redraw the title's strike-through and
            // color from the flag just set.
            TodoListAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        private void onItemClick(View view) {
            actionListener.onItemOpened(items.get(getAdapterPosition()));
        }

        // ---------------------- SWIPE OPEN HELPER

        @Override
        public float getEndHiddenViewSize() {
            // The delete button's width sets how far the row opens from the end side. Measured
            // widths stay 0 until the row has been laid out.
            return deleteButton.getMeasuredWidth();
        }

        @Override
        public float getStartHiddenViewSize() {
            return doneButton.getMeasuredWidth();
        }

        @Override
        public View getSwipeView() {
            // container is the part of the row that the swipe helper moves; the two button widths
            // above limit how far it travels.
            return container;
        }

        /**
         * notifyStartOpen() and notifyEndOpen() do nothing.
         */
        @Override
        public void notifyStartOpen() {

        }

        @Override
        public void notifyEndOpen() {

        }

        @Override
        public RecyclerView.ViewHolder getViewHolder() {
            return this;
        }
    }

    public class TodoDateViewHolder extends TodoBaseViewHolder {

        @BindView(R.id.tvTodoDate)
        TextView tvTodoDate;

        public TodoDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
