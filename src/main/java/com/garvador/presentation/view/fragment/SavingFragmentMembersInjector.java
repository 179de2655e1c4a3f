package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.SettingPresenter;
import com.garvador.presentation.view.adapter.SavingsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SavingFragment's presenter and adapter. The presenter provider is typed SettingPresenter
 * despite its name.
 */
public final class SavingFragmentMembersInjector implements MembersInjector {
    private final Provider<SettingPresenter> savingPresenterProvider;

    private final Provider<SavingsAdapter> savingsAdapterProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public SavingFragmentMembersInjector(Provider<SettingPresenter> savingPresenterProvider,
                                         Provider<SavingsAdapter> savingsAdapterProvider) {
        // With assertionsDisabled always true, neither check here throws. A null provider surfaces
        // as a NullPointerException in injectFragment.
        if (!assertionsDisabled && savingPresenterProvider == null) {
            throw new AssertionError();
        }
        this.savingPresenterProvider = savingPresenterProvider;
        if (!assertionsDisabled && savingsAdapterProvider == null) {
            throw new AssertionError();
        }
        this.savingsAdapterProvider = savingsAdapterProvider;
    }

    public static MembersInjector<SavingFragment> create(Provider<SettingPresenter> savingPresenterProvider,
                                                         Provider<SavingsAdapter> savingsAdapterProvider) {
        return new SavingFragmentMembersInjector(savingPresenterProvider, savingsAdapterProvider);
    }

    public void injectFragment(SavingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is assigned before the adapter, and each injection asks both providers
            // again.
            instance.presenter = savingPresenterProvider.get();
            instance.adapter = savingsAdapterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((SavingFragment) instance);
    }
}
