/*
 * Assigns AddExpenseFragment's view fields from an inflated layout by id and clears them again in
 * unbind.
 */
package com.garvador.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.garvador.R;

public class AddExpenseFragment_ViewBinding implements Unbinder {

    private AddExpenseFragment target;

    public AddExpenseFragment_ViewBinding(AddExpenseFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so
        // binding fails at once instead of leaving a null field.
        target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", RecyclerView.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumberKeyboard.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvSelectedCategory = Utils.findRequiredViewAsType(source, R.id.tvSelectedCategory, "field 'tvSelectedCategory'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AddExpenseFragment target = this.target;
        // A second unbind throws because the first one nulled target; clearing it also drops this
        // object's reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categories = null;
        target.keyboard = null;
        target.tvAmount = null;
        target.tvSelectedCategory = null;
        target.toolbar = null;
    }
}
