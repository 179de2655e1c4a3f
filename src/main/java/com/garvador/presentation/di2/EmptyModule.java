/*
 * Declares a Dagger module with no bindings; including it adds nothing.
 */
package com.garvador.presentation.di2;

import dagger.Module;

@Module
public class EmptyModule {
}
