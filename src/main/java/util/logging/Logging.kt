/*
 * Top-level shortcut that logs a message at debug level through Logger.
 */
package util.logging

fun logD(message: String?) = logging.core.Logger.debug(message)
