/*
 * Hosts AddSavingGoalFragment for entering a saving goal and builds a ScreenComponent exposed
 * through get(). Outside edit mode, once IS_GOAL_ADDED is true in Prefs, it opens the main screen
 * and finishes. goalId is passed to the fragment and written to the saved-instance bundle.
 */
package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvador.R;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.view.fragment.AddSavingGoalFragment;
import com.pixplicity.easyprefs.library.Prefs;

public class AddSavingGoalActivity extends BaseActivity implements ComponentProvider {

    private static final String INTENT_EDIT_MODE = "edit_mode";
    private static final String IS_GOAL_ADDED = "IS_GOAL_ADDED";
    /**
     * Bundle key under which goalId is saved.
     */
    private static final String STATE_PARAM_GOAL_ID = "org.android10.STATE_PARAM_USER_ID";

    /**
     * editMode true keeps the form open even after a goal exists.
     */
    public static Intent newIntent(Context context, boolean editMode) {
        Intent intent = new Intent(context, AddSavingGoalActivity.class);
        intent.putExtra(INTENT_EDIT_MODE, editMode);
        return intent;
    }

    public boolean editMode;
    private int goalId;
    private ScreenComponent component;


    private void setupFragment(Bundle state) {
         // After recreation the FragmentManager restores the fragment, so it is added only once.
         if (state == null) addFragment(R.id.fragmentContainer,
                 AddSavingGoalFragment.newInstance(goalId));


    }

    private void initComponent() {
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
    }

    /**
     * If the intent has no extras, the exception is caught and editMode stays false.
     */
    private void readEditMode() {
        try {
            editMode = getIntent().getExtras().getBoolean(INTENT_EDIT_MODE, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Object get() {
        return getDaggerComponent();
    }

    public ScreenComponent getDaggerComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_saving_goal);

        readEditMode();

        if (!editMode) {
            //check whether goal is added or not
            if (Prefs.getBoolean(IS_GOAL_ADDED, false)) {
                // Opens the main screen with argument 0 instead of showing the form again.
                navigator.openMain(this, 0);
                finish();
            }
        }

        // The fragment is added before the component is built.
        setupFragment(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // goalId is saved so the value survives recreation.
            outState.putInt(STATE_PARAM_GOAL_ID, goalId);
        }
        super.onSaveInstanceState(outState);
    }

}
