/*
 * Saving-goal screen that shows the weekly amount needed and a list backed by an injected
 * SavingsAdapter. onCreateView only inflates and binds. onViewCreated then injects the presenter
 * and adapter, writes the message from CurrencyConfig, attaches this fragment to SettingPresenter
 * and sets the adapter on the list. Injection has to come before list.setAdapter, or the adapter
 * field is still null.
 */
package com.garvador.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.presenters.SettingPresenter;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.ViewMarker;
import com.garvador.presentation.view.adapter.SavingsAdapter;
import com.garvador.presentation.view.component.RecyclerViewEmptySupport;

import javax.inject.Inject;

public class SavingFragment extends BaseFragment implements ViewMarker  {
    @BindView(R.id.list) RecyclerViewEmptySupport list;
    @BindView(R.id.tvMessage) TextView tvMessage;
    @Inject SettingPresenter presenter;
    @Inject SavingsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_saving_goal, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here rather than in onCreateView, so presenter and adapter stay null
        // until the view exists.
        getComponent(ScreenComponent.class).inject(this);

        // The cast truncates. With a dailyAllowance of 1.5, 7 * 1.5 = 10.5 and the message shows
        // 10.
        int weeklySavings = (int) ((7 * CurrencyConfig.dailyAllowance ));

        // Built from fixed English pieces with a space after the symbol: with symbol "€" and 14 it
        // reads "You need weekly savings of € 14 to achieve your goal."
        tvMessage.setText(
                "You need weekly savings of "+ CurrencyConfig.symbol +" " +weeklySavings
                 +" to achieve your goal.");
        presenter.attachView(this);

        list.setAdapter(adapter);

    }
}
