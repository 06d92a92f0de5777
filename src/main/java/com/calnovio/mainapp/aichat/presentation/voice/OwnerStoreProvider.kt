/*
 * Supplier that calls the owner producer on every invocation and returns that owner's
 * ViewModelStore.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
