package com.calnovio.mainapp.aidraw.presentation.draw

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Store producer used by the `viewModels()` delegate: returns the owner's [ViewModelStore].
 */
class ViewModelsStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    /**
     * The owner is looked up on every call, so the store comes from whatever ownerProducer returns
     * at that moment.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
