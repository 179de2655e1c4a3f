/*
 * A message view called back when a save succeeds.
 */
package com.garvador.presentation.view;

public interface SaveResultView extends MessageView {
    void onSaveSuccess();
}
