/*
 * A message view that can switch to an empty-state display.
 */
package com.garvador.presentation.view;

public interface EmptyStateView extends MessageView{

    void showEmpty();
}
