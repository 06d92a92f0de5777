/*
 * A stateless callback that does nothing when invoked.
 */
package com.calnovio.mainapp.home

object OnResumeCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
