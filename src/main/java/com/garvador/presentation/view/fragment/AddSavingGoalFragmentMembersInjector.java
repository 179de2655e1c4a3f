/*
 * Injects the single saving-goal presenter into an AddSavingGoalFragment: create wraps the
 * provider, and each injectMembers call takes a new value from it and writes it to the fragment's
 * field.
 */
package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.AddSavingGoalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSavingGoalFragmentMembersInjector implements MembersInjector {
    private final Provider<AddSavingGoalPresenter> savingGoalPresenterProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public AddSavingGoalFragmentMembersInjector(Provider<AddSavingGoalPresenter> savingGoalPresenterProvider) {
        if (!assertionsDisabled && savingGoalPresenterProvider == null) {
            throw new AssertionError();
        }
        this.savingGoalPresenterProvider = savingGoalPresenterProvider;
    }

    public static MembersInjector<AddSavingGoalFragment> create(Provider<AddSavingGoalPresenter> savingGoalPresenterProvider) {
        return new AddSavingGoalFragmentMembersInjector(savingGoalPresenterProvider);
    }

    public void injectFragment(AddSavingGoalFragment instance) {
        // A null fragment fails with NullPointerException, and the provider is not called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.savingGoalPresenter = savingGoalPresenterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any other type, before injection starts.
        this.injectFragment((AddSavingGoalFragment) instance);
    }
}
