/*
 * Declares one entry point that takes a command name, optional arguments and an optional callback,
 * and returns a Boolean.
 */
package com.calnovio.sysapp.web

interface WebCommandHandler {
    fun handleWebCommand(
        command: String,
        args: Array<String>?,
        callback: WebCommandCallback?
    ): Boolean
}
