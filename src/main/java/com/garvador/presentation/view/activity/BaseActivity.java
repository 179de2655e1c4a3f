/*
 * Shared base for the app's screens. On create it takes the app-wide dependency component and
 * stores the navigator for subclasses. It also has helpers for swapping fragments, setting up a
 * toolbar, hiding the keyboard and showing toast messages. Subclasses must call super.onCreate
 * before they use navigator, because it is filled there. The activity is registered on the default
 * EventBus only between onStart and onStop, so subscriber methods here or in subclasses receive
 * events only while the screen is visible.
 */
package com.garvador.presentation.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.garvador.presentation.App;
import com.garvador.presentation.di.component.AppComponent;
import com.garvador.presentation.di2.ActivityModule;
import com.garvador.presentation.navigation.Navigator;
import com.garvador.presentation.view.MessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements MessageView {

    public Navigator navigator;

    /**
     * Commits the add at once. The fragment is placed on top of whatever the container already
     * holds, unlike replaceFragment.
     */
    protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no extra conditions. The token comes from the field's
        // window, so the field must be attached.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    protected void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar returns null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected AppComponent getAppComponent() {
        return ((App) getApplication()).getComponent();
    }

    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        navigator = getAppComponent().getNavigator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatabaseCreated(android.arch.persistence.db.SupportSQLiteDatabase db) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
