/*
 * One-method interface; ExceptionHolder implements it by returning its stored exception.
 */
package com.garvador.domain.exception;

/**
 *  Provides Exception
 */
public interface ExceptionProvider {
    Exception getException();
}
