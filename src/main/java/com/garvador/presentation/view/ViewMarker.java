package com.garvador.presentation.view;

/**
 * Marker interface for views.
 */
public interface ViewMarker {
}
