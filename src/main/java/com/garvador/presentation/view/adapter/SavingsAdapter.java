/*
 * Shows one row per week, with a date-range title and the week's savings: the weekly allowance
 * minus the sum of that week's expenses. The row count comes from weekStarts. Each bind reads the
 * weekEnds entry at the same index, queries dateRangeUseCase for that range and fills the amount
 * later, when the subscriber's onNext arrives. Creation and binding both go through
 * createSavingsViewHolder and bindSavingsViewHolder.
 */
package com.garvador.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.domain.Expense;
import com.garvador.interactor.DateRangeUseCase;
import com.garvador.interactor.DefaultSubscriber;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.data.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SavingsAdapter extends RecyclerView.Adapter<SavingsAdapter.Viewholder> {
    private final LayoutInflater inflater;
    private final DateRangeUseCase dateRangeUseCase;
    /**
     * Kept so the positive and negative amount colors can be resolved when a query result arrives
     * after binding.
     */
    private Context context;

    @Override
    public int getItemCount() {
        return weekStarts.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id; nothing here reassigns the week lists, so a
        // position keeps naming the same week.
        return position;
    }

    /**
     * Week boundaries for the rows. weekEnds must be at least as long as weekStarts, since bind
     * reads both lists at the same position.
     */
    List<DateTime> weekStarts = DateUtils.getWeekStarts(5);
    List<DateTime> weekEnds = DateUtils.getWeekEnds(5);

    @Inject
    public SavingsAdapter(Context context, DateRangeUseCase dateRangeUseCase) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        this.dateRangeUseCase = dateRangeUseCase;
    }

    public SavingsAdapter.Viewholder createSavingsViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's params without adding
        // the view; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.row_savings, parent, false);
        return new Viewholder(view);
    }

    public void bindSavingsViewHolder(Viewholder holder, int position) {
        final DateTime startDate = weekStarts.get(position);
        final DateTime endDate = weekEnds.get(position);

        holder.tvTitle.setText(DateUtils.formatDateRange(startDate, endDate));

        // Each bind starts a fresh query for that week. The amount text keeps its previous content
        // until onNext delivers, and only a result for the holder's current week is shown.
        dateRangeUseCase.execute(new DefaultSubscriber<List<Expense>>() {
            private void showSavings(List<Expense> expenses) {
                // The weekly allowance is seven times CurrencyConfig.dailyAllowance.
                double todaySales = CurrencyConfig.dailyAllowance * 7;

                double totalExpenses = 0;
                for (Expense expense : expenses) {
                    totalExpenses += expense.amount;
                }

                // The cast truncates toward zero. With dailyAllowance 100 the allowance is 700,
                // and expenses totalling 650.5 leave 49.5, shown as 49; a shortfall of 0.4 becomes
                // 0 and is shown with a plus sign.
                int amount = (int) (todaySales - totalExpenses);

                // A deficit of 50 shows as " - ", the symbol and 50, in the negative color. The
                // color is set in both branches because holders are reused across weeks.
                if (amount < 0) {
                    holder.tvAmount.setText(" - " + CurrencyConfig.symbol + Math.abs(amount));
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorNegative));
                } else {
                    holder.tvAmount.setText(" + " + CurrencyConfig.symbol + amount);
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorPositive));
                }
            }

            @Override
            public void onNext(List<Expense> t) {
                // A holder recycled for another week since this query started keeps that week's row.
                if (holder.getAdapterPosition() == position) {
                    showSavings(t);
                }
            }
        }, DateRangeUseCase.DateRangeParams.of(startDate, endDate));
    }

    class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvAmount)
        TextView tvAmount;

        @BindView(R.id.root)
        LinearLayout root;

        public Viewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        this.bindSavingsViewHolder(holder, position);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createSavingsViewHolder(parent, viewType);
    }
}
