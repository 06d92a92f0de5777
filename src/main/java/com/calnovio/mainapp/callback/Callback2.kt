/*
 * Declares a result callback with success, failure and completion hooks.
 */
package com.calnovio.mainapp.callback

interface Callback2 {
    fun onSuccess(model: Any)
    fun onFailure(model: Any)
    fun onComplete()
}
