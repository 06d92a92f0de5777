/*
 * Resolves a ViewModelStore lazily by asking the owner producer each time it is invoked.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
