/*
 * Opens the default login screen through the home activity's main navigator.
 */
package com.calnovio.mainapp.home

import com.calnovio.mainapp.openLoginDefault

class ShowConfigInfoApplyLambda(private val owner: HomeActivity) : () -> Unit {
    override fun invoke() {
        owner.mainNavigator.openLoginDefault()
    }
}
