/*
 * Assigns the six views a StatsFragment uses from its inflated layout by id: the list, the pie
 * chart, the three amount labels and the empty placeholder. unbind nulls the same six fields and
 * throws IllegalStateException on a second call. No listeners are set, so nothing else is
 * released.
 */
package com.garvador.presentation.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;
import com.garvador.presentation.view.component.RecyclerViewEmptySupport;
import com.github.mikephil.charting.charts.PieChart;

public class StatsFragment_ViewBinding implements Unbinder {
    private StatsFragment target;

    public StatsFragment_ViewBinding(StatsFragment target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or the view is of another type, so the
        // stats layout must define all five of these views.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerViewEmptySupport.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tvSavings = Utils.findRequiredViewAsType(source, R.id.tvSavings, "field 'tvSavings'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
        target.tvSpent = Utils.findRequiredViewAsType(source, R.id.tvSpent, "field 'tvSpent'", TextView.class);
        // empty is fetched as a plain View with no type check, so any kind of view with that id
        // fits.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    public void unbind() {
        StatsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.list = null;
        target.pieChart = null;
        target.tvSavings = null;
        target.tvIncome = null;
        target.tvSpent = null;
        target.empty = null;
    }
}
