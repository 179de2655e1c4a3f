/*
 * Connects a HomeFragment to its layout: it stores the today's-total label in the fragment and
 * routes debounced clicks on llTotalToday and the fab to totalTodayClicked and fabClicked. The two
 * clickable views are kept here so unbind can remove their listeners and clear the fragment's
 * field; unbind works once and throws on a repeat call.
 */
package com.garvador.presentation.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvador.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View totalTodayView;
    private View fabView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.tvTodaysTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTodaysTotalAmount, "field 'tvTodaysTotalAmount'", TextView.class);
        // These two views are not stored in the fragment since only their clicks matter; the local
        // fields exist solely for unbind.
        view = Utils.findRequiredView(source, R.id.llTotalToday, "method 'totalTodayClicked'");
        totalTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.totalTodayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "method 'fabClicked'");
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.tvTodaysTotalAmount = null;

        totalTodayView.setOnClickListener(null);
        totalTodayView = null;
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
