/*
 * Fills the three view fields of a SavingsAdapter row holder from its inflated view and clears
 * them again on unbind. Each field is looked up by resource id, and the quoted string names the
 * field in the error raised when a required view is missing.
 */
package com.garvador.presentation.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;

public class SavingsAdapter$Viewholder_ViewBinding implements Unbinder {
    private SavingsAdapter.Viewholder target;

    public SavingsAdapter$Viewholder_ViewBinding(SavingsAdapter.Viewholder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SavingsAdapter.Viewholder target = this.target;
        // A second unbind throws, because target is nulled during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAmount = null;
        target.root = null;
    }
}
