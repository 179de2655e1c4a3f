/*
 * Base view contract: show a text message and expose a Context.
 */
package com.garvador.presentation.view;

import android.content.Context;

public interface MessageView {

    void showMessage(String message);

    Context getContext();

}
