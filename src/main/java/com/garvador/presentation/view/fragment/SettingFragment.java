/*
 * Settings screen inflated from R.xml.settings, where clicking an entry opens another screen or
 * action. onCreate inflates the preferences, fetches the Navigator and looks up eight preferences
 * by key, making this fragment their click listener. onPreferenceClick then dispatches on the
 * clicked key. The shared-preference listener is registered in onResume and removed in onPause, so
 * change callbacks, each calling refresh, arrive only while the screen is resumed.
 */
package com.garvador.presentation.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.garvador.R;
import com.garvador.presentation.App;
import com.garvador.presentation.di.component.AppComponent;
import com.garvador.presentation.navigation.Navigator;
import com.garvador.presentation.view.activity.BaseActivity;

/**
 * Generates fragment holding settings.
 */
public class SettingFragment extends PreferenceFragment
         implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Set in onAttach by casting the host, which therefore must be a BaseActivity or attaching
     * throws ClassCastException.
     */
    private BaseActivity activity;
    public Navigator navigator;
    private Preference incomePref, fixedExpensePref, sharePref, termsPref, contactUsPref, rateUsPref, currencyPref, goalPref;

    private void refresh() {
    }

    /**
     * Binds preferences with shared preference and adds listener for responding to click.
     */
    private void bindPreferences() {
        // findPreference returns null for a key absent from R.xml.settings, and the listener calls
        // below would then throw NullPointerException, so each of these keys must exist in that
        // file.
        currencyPref = findPreference("key_currency");
        goalPref = findPreference("key_goal");
        incomePref = findPreference("key_income");
        fixedExpensePref = findPreference("key_fixed_expense");
        sharePref = findPreference("key_share");
        termsPref = findPreference("key_terms");
        contactUsPref = findPreference("key_contact_us");
        rateUsPref = findPreference("key_rate_us");



        incomePref.setOnPreferenceClickListener(this);
        fixedExpensePref.setOnPreferenceClickListener(this);
        sharePref.setOnPreferenceClickListener(this);
        termsPref.setOnPreferenceClickListener(this);
        contactUsPref.setOnPreferenceClickListener(this);
        rateUsPref.setOnPreferenceClickListener(this);
        currencyPref.setOnPreferenceClickListener(this);
        goalPref.setOnPreferenceClickListener(this);
    }

    protected AppComponent getAppComponent() {
        return ((App) getActivity().getApplication()).getComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be inflated before bindPreferences looks them up. navigator must be set
        // before any click arrives.
        addPreferencesFromResource(R.xml.settings);
        navigator = getAppComponent().getNavigator();

        bindPreferences();


        refresh();
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, pairing with the registration in onResume so no
        // change callback reaches a paused fragment.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys not listed fall through with no action; a preference without a key would throw
        // NullPointerException here, since switching on a null String throws.
        switch (preference.getKey()) {
            case "key_income":
                navigator.openAddIncome(getActivity(), true);
                break;
            case "key_fixed_expense":
                navigator.openFixedExpenseList(getActivity(), true);
                break;
            case "key_share":
                // Sends the store link as plain text through a chooser titled with R.string.share,
                // so the user picks the app to share with.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "market://details?id=com.example.todoplus");
                startActivity(Intent.createChooser(share, getString(R.string.share)));
                break;
            case "key_goal":
                navigator.openAddSavingGoal(getActivity(), true);
                break;
            case "key_terms":
                navigator.openTermsAndConditions(getActivity());
                break;
            case "key_contact_us":
                navigator.sendFeedback(getActivity());
                break;
            case "key_rate_us":
                String appPackageName = "com.example.todoplus";
                navigator.openMarketPage(getActivity(), appPackageName);
                break;
            case "key_currency":
                CurrencyDialog.showCurrencyDialog(getActivity());
                break;
        }
        // Returning false reports the click as not handled, so the Preference's own default click
        // handling still runs after the switch.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; onSharedPreferenceChanged only fires between
        // these two calls.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        refresh();
    }

}
