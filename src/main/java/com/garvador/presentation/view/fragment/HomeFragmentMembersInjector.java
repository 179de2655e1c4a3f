/*
 * Supplies a HomeFragment's presenter from a Dagger provider: create builds the injector, and
 * injectMembers casts its argument and writes one provider value into the presenter field. The
 * static flag is set in a block at the end of the class, which still runs before any instance
 * exists.
 */
package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector {
    private final Provider<MainPresenter> homePresenterProvider;
    private static final boolean assertionsDisabled;

    public HomeFragmentMembersInjector(Provider<MainPresenter> homePresenterProvider) {
        if (!assertionsDisabled && homePresenterProvider == null) {
            throw new AssertionError();
        }
        this.homePresenterProvider = homePresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<MainPresenter> homePresenterProvider) {
        return new HomeFragmentMembersInjector(homePresenterProvider);
    }

    public void injectFragment(HomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new get call happens on every injection, so whether fragments share a presenter
            // depends on the provider.
            instance.presenter = homePresenterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((HomeFragment) instance);
    }

    static {
        assertionsDisabled = true;
    }
}
