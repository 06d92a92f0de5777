/*
 * Calls the activity's mainViewModel.loadConfigModels whenever an observed Boolean update is true.
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.Observer

class HomeActivityObserver6(private val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // False updates do nothing, and each repeated true triggers another load.
        if (value) {
            activity.mainViewModel.loadConfigModels()
        }
    }
}
