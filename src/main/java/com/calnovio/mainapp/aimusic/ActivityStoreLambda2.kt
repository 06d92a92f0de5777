/*
 * Returns the given activity's ViewModelStore on each call, for use where a store-producer lambda
 * is expected.
 */
package com.calnovio.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda2(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
