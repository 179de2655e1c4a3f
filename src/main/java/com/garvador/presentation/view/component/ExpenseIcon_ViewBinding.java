/*
 * Connects ExpenseIcon's fields to its inflated views. The constructor finds each id in the source
 * tree and casts it to the field's type. unbind clears both fields, and a second unbind throws
 * because target is already null.
 */
package com.garvador.presentation.view.component;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;

public class ExpenseIcon_ViewBinding implements Unbinder {
    private ExpenseIcon target;

    public ExpenseIcon_ViewBinding(ExpenseIcon target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExpenseIcon target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.rootView = null;
    }
}
