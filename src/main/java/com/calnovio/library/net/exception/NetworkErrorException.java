/*
 * Unchecked exception with no state, built only through its implicit no-argument constructor.
 */
package com.calnovio.library.net.exception;

public class NetworkErrorException extends RuntimeException {

}
