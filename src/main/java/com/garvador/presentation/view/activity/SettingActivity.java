package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.view.fragment.SettingFragment;

/**
 * Hosts SettingFragment under a toolbar whose Up arrow closes the screen.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        toolbar.setTitle("Settings");
        setupToolbar(toolbar);
        // After recreation the FragmentManager restores the fragment, so it is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new SettingFragment());
        }
    }
}
