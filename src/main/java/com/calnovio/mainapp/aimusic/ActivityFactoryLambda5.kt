/*
 * Supplies the given activity's default ViewModelProvider.Factory on each call, for places that
 * expect a factory-producer lambda.
 */
package com.calnovio.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda5(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
