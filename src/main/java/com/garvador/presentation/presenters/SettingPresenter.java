/*
 * Keeps two references and nothing more: a DateRangeUseCase injected at construction and the
 * ViewMarker handed to attachView.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.DateRangeUseCase;
import com.garvador.presentation.view.ViewMarker;

import javax.inject.Inject;

public class SettingPresenter {

    private final DateRangeUseCase settingUseCase;
    private ViewMarker view;

    @Inject
    public SettingPresenter(DateRangeUseCase settingUseCase) {
        this.settingUseCase = settingUseCase;
    }

    public void attachView(ViewMarker view) {
        this.view = view;
    }
}
