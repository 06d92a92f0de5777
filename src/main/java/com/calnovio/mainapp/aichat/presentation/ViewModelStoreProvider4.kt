/*
 * Resolves the ViewModelStore lazily: every invocation calls ownerProducer again and returns the
 * current owner's viewModelStore.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** viewModels 委托中获取 ViewModelStore 的闭包 */
internal class ViewModelStoreProvider4(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
