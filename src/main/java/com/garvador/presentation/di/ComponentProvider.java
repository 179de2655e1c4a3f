/*
 * Generic accessor that returns a component of type C.
 */
package com.garvador.presentation.di;

public interface ComponentProvider<C> {
    C get();
}
