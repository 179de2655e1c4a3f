/*
 * Builds an icon that is a checkable view. Each constructor inflates a layout into this layout and
 * binds the icon and root views. A click on the root runs performClick, which flips the checked
 * flag. setChecked then refreshes the drawable state, so state_checked selectors in the
 * backgrounds switch with it.
 */
package com.garvador.presentation.view.component;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;

public class ExpenseIcon extends RelativeLayout implements Checkable {

    @BindView(R.id.icon)
    AppCompatImageView icon;
    /**
     * Must be assigned before initViews, which uses it to inflate.
     */
    LayoutInflater inflater;
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean checked;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    public ExpenseIcon(Context context) {
        super(context);
        checked = false;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public ExpenseIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = false;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public ExpenseIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        checked = false;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void onRootClick(View view) {
        performClick();
    }

    public void initViews() {
        // Passing true attaches the inflated layout to this view, and binding reads the ids from
        // that inflated tree.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_expense_icon, this, true));
        rootView.setOnClickListener(view -> onRootClick(view));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so there is room to merge state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // The flag flips before the listeners run, so an OnClickListener reads the new checked
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    public void setDrawable(int d) {
        icon.setBackgroundResource(d);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
