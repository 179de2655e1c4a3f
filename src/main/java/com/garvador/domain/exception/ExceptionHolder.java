/*
 * Wraps the exception given at construction and returns that same reference from getException.
 */
package com.garvador.domain.exception;

/**
 * Stores an exception
 */
public class ExceptionHolder implements ExceptionProvider {

    private final Exception exception;

    public ExceptionHolder(Exception exception) {
        this.exception = exception;
    }

    @Override public Exception getException() {
        return exception;
    }
}
