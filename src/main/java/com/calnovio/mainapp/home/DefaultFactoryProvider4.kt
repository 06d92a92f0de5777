/*
 * Supplies the given activity's default ViewModelProvider.Factory, reading it from the activity
 * each time it is invoked.
 */
package com.calnovio.mainapp.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
