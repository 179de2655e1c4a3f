/*
 * Gives a StatsFragment its presenter: the injector keeps one PieChartPresenter provider and, on
 * each injection, casts the incoming object and assigns a freshly requested value to its presenter
 * field.
 */
package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.PieChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsFragmentMembersInjector implements MembersInjector {
    private final Provider<PieChartPresenter> statsPresenterProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public StatsFragmentMembersInjector(Provider<PieChartPresenter> statsPresenterProvider) {
        if (!assertionsDisabled && statsPresenterProvider == null) {
            throw new AssertionError();
        }
        this.statsPresenterProvider = statsPresenterProvider;
    }

    public static MembersInjector<StatsFragment> create(Provider<PieChartPresenter> statsPresenterProvider) {
        return new StatsFragmentMembersInjector(statsPresenterProvider);
    }

    public void injectFragment(StatsFragment instance) {
        // Null is refused with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = statsPresenterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-StatsFragment argument throws ClassCastException from this cast.
        this.injectFragment((StatsFragment) instance);
    }

}
