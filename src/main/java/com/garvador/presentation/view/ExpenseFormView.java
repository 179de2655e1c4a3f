/*
 * A message view for an expense form, called back after a save.
 */
package com.garvador.presentation.view;

public interface ExpenseFormView extends MessageView {

    void onSaved();
}
