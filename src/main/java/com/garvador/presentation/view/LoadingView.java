/*
 * View contract with messages, a Context, loading indicator control and a refresh hook.
 */
package com.garvador.presentation.view;

import android.content.Context;

public interface LoadingView {

    void showMessage(String message);

    Context getContext();

    void showLoading();

    void hideLoading();

    void onRefresh();


}
