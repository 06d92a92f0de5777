/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.calnovio.lib.collect.exception;

public class CollectContextException extends RuntimeException{
    private static final long serialVersionUID = 1L;
    public CollectContextException(String message) {
        super(message);
    }
}
