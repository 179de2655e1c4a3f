/*
 * Looks up the list and message views in a SavingFragment's layout and assigns them to its fields;
 * unbind nulls both fields and throws IllegalStateException if called a second time. No click
 * listeners are set, so nothing else needs detaching.
 */
package com.garvador.presentation.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;
import com.garvador.presentation.view.component.RecyclerViewEmptySupport;

public class SavingFragment_ViewBinding implements Unbinder {
    private SavingFragment target;

    public SavingFragment_ViewBinding(SavingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must define both views.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerViewEmptySupport.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        SavingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.list = null;
        target.tvMessage = null;
    }
}
