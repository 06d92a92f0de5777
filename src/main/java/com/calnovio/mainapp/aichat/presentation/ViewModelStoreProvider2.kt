/*
 * Calls the owner producer on each invocation and returns that owner's viewModelStore, so the
 * store is resolved lazily rather than at construction.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** viewModels 委托中获取 ViewModelStore 的闭包 */
internal class ViewModelStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
