/*
 * A checked exception that carries no message and no cause.
 */
package com.garvador.data.exception;

public class DataAccessException extends Exception {

    public DataAccessException() {
        super();
    }
}
