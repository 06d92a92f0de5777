/*
 * A view click handler that ignores the clicked view and closes the home activity's drawer if it
 * is open.
 */
package com.calnovio.mainapp.home

import android.view.View

class DrawerClickListener(private val activity: HomeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.closeDrawerIfOpen()
    }
}
