/*
 * Another checked exception with no message or cause of its own.
 */
package com.garvador.data.exception;

public class InvalidDataException extends Exception {

    public InvalidDataException() {
        super();
    }
}
