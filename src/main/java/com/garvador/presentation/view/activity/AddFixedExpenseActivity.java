/*
 * Hosts AddExpenseFragment with its fixed flag set to true, for entering a fixed expense. Callers
 * launch it through newIntent with a user id and a day value, which restoreState reads on first
 * creation and passes to the fragment. After recreation both values are read from the saved bundle
 * instead. The activity also builds a ScreenComponent and exposes it through
 * ComponentProvider.get().
 */
package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvador.R;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.view.fragment.AddExpenseFragment;

public class AddFixedExpenseActivity extends BaseActivity implements ComponentProvider {

    private static final String INTENT_PARAM_USER_ID = "org.android10.INTENT_PARAM_USER_ID";
    private static final String INTENT_PARAM_ONDAY = "org.android10.INTENT_PARAM_ONDAY";
    private static final String STATE_PARAM_USER_ID = "org.android10.STATE_PARAM_USER_ID";
    private static final String STATE_PARAM_ONDAY = "org.android10.STATE_PARAM_ONDAY";

    /**
     * Builds the launching intent carrying the user id and day value.
     */
    public static Intent newIntent(Context context, String userId,long onDay) {
        Intent intent = new Intent(context, AddFixedExpenseActivity.class);
        intent.putExtra(INTENT_PARAM_USER_ID, userId);
         intent.putExtra(INTENT_PARAM_ONDAY,onDay);
        return intent;
    }

    private String userId;
    private long onDay;
    private ScreenComponent component;

    private void restoreState(Bundle state) {
        // First creation only. A recreated activity gets its fragment back from the
        // FragmentManager, so adding it again would duplicate it.
        if (state == null) {
            userId = getIntent().getStringExtra(INTENT_PARAM_USER_ID);
            // 0 when the caller supplied no day.
            onDay = getIntent().getLongExtra(INTENT_PARAM_ONDAY,0);
            addFragment(R.id.fragmentContainer,
                    AddExpenseFragment.newInstance(userId,true,onDay));
        } else {
            userId = state.getString(STATE_PARAM_USER_ID);
            // getLong returns 0 if the key is absent from the saved bundle.
            onDay = state.getLong(STATE_PARAM_ONDAY);
        }
    }

    private void initComponent() {
        // The component is built without injecting this activity and is handed out through get().
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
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
        setContentView(R.layout.activity_add_fixed_expense);

        restoreState(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values go into the bundle under the same keys restoreState reads.
        if (outState != null) {
            outState.putString(STATE_PARAM_USER_ID, userId);
             outState.putLong(STATE_PARAM_ONDAY,onDay);
        }
        super.onSaveInstanceState(outState);
    }
}
