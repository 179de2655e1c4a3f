/*
 * Wires an AddSavingGoalFragment to its inflated layout. The constructor looks up the amount
 * field, the date field, the value label and the save button by id, and stores three of them in
 * the fragment's fields. Clicks on the date field go to onWhenClicked and clicks on the save
 * button go to onSaveClicked. The two clickable views are also kept here so unbind can detach
 * their listeners; unbind must follow the constructor and works only once.
 */
package com.garvador.presentation.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvador.R;

public class AddSavingGoalFragment_ViewBinding implements Unbinder {
    private AddSavingGoalFragment target;

    private View etWhenView;
    private View saveView;

    public AddSavingGoalFragment_ViewBinding(final AddSavingGoalFragment target, View source) {
        this.target = target;

        View view;
        target.etSavingAmount = Utils.findRequiredViewAsType(source, R.id.etSavingAmount, "field 'etSavingAmount'", EditText.class);
        // etWhen is both a field and a click source, so it is found once as a plain View, then
        // cast for the field and kept in etWhenView for later listener removal.
        view = Utils.findRequiredView(source, R.id.etWhen, "field 'etWhen' and method 'onWhenClicked'");
        target.etWhen = Utils.castView(view, R.id.etWhen, "field 'etWhen'", EditText.class);
        etWhenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWhenClicked();
            }
        });
        target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
        // The save button is only needed for its click, so it is not stored in the fragment, only
        // in saveView for unbind.
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddSavingGoalFragment target = this.target;
        // Clearing target before anything else makes a second unbind call throw
        // IllegalStateException instead of nulling an already cleared fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

        target.etSavingAmount = null;
        target.etWhen = null;
        target.txtValue = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reach it after unbind.
        etWhenView.setOnClickListener(null);
        etWhenView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
