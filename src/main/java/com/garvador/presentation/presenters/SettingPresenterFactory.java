/*
 * Hands out a new SettingPresenter on every get(), each built with a DateRangeUseCase fetched from
 * the provider.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.DateRangeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<DateRangeUseCase> settingUseCaseProvider;

  static {
    // The value is true, so the constructor never reaches its null check.
    assertionsDisabled = true;
  }

  public SettingPresenterFactory(Provider<DateRangeUseCase> settingUseCaseProvider) {
    if (!assertionsDisabled) {
      if (settingUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.settingUseCaseProvider = settingUseCaseProvider;
      return;
    }
    // A null provider is accepted here and first fails, with NullPointerException, inside
    // createInstance.
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  public SettingPresenter createInstance() {
    return new SettingPresenter(this.settingUseCaseProvider.get());
  }

  @Override
  public SettingPresenter get() {
    return createInstance();
  }

  /**
   * Static factory that just wraps the constructor.
   */
  public static Factory<SettingPresenter> create(Provider<DateRangeUseCase> settingUseCaseProvider) {
    return new SettingPresenterFactory(settingUseCaseProvider);
  }
}
