/*
 * Closes the host activity when invoked, but only while the fragment is attached and not
 * intercepted.
 */
package com.calnovio.mainapp.subscription

/** dialog3 回调，页面仍在时退出 Activity */
internal class FinishActivityAction(private val fragment: PayBaseFragment) : () -> Unit {
    override fun invoke() {
        // The activity check keeps requireActivity below from throwing.
        if (fragment.activity != null && !fragment.isIntercepted()) {
            fragment.requireActivity().finish()
        }
    }
}
