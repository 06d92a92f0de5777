/*
 * Click handler that forwards every click to the fragment's requestLoginTarget and ignores which
 * view was tapped.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserCenterFragmentInitListener2(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.requestLoginTarget()
    }
}
