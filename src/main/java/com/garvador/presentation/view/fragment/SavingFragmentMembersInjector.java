/*
 * Connects SavingFragment to its two Dagger providers. The constructor stores them, create exposes
 * the injector under the typed MembersInjector interface, and each injectMembers call casts the
 * object and writes one value from each provider.
 */
package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.SettingPresenter;
import com.garvador.presentation.view.adapter.SavingsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SavingFragment's presenter and adapter.
 */
public final class SavingFragmentMembersInjector implements MembersInjector {
    private final Provider<SettingPresenter> settingPresenterProvider;

    private final Provider<SavingsAdapter> savingsAdapterProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public SavingFragmentMembersInjector(Provider<SettingPresenter> settingPresenterProvider,
                                         Provider<SavingsAdapter> savingsAdapterProvider) {
        if (!assertionsDisabled && settingPresenterProvider == null) {
            throw new AssertionError();
        }
        this.settingPresenterProvider = settingPresenterProvider;
        if (!assertionsDisabled && savingsAdapterProvider == null) {
            throw new AssertionError();
        }
        this.savingsAdapterProvider = savingsAdapterProvider;
    }

    /**
     * Callers get a typed MembersInjector for SavingFragment, although the class implements the
     * raw interface.
     */
    public static MembersInjector<SavingFragment> create(Provider<SettingPresenter> settingPresenterProvider,
                                                         Provider<SavingsAdapter> savingsAdapterProvider) {
        return new SavingFragmentMembersInjector(settingPresenterProvider, savingsAdapterProvider);
    }

    public void injectFragment(SavingFragment instance) {
        // The null check comes before both provider calls, so a null fragment triggers no provider
        // work.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is set before the adapter; if the adapter provider fails, the
            // presenter is already assigned.
            instance.presenter = settingPresenterProvider.get();
            instance.adapter = savingsAdapterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a SavingFragment makes this cast throw ClassCastException.
        this.injectFragment((SavingFragment) instance);
    }
}
