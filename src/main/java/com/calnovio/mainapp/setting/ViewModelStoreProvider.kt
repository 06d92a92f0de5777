/*
 * Turns an owner-producing lambda, such as FragmentOwnerProvider, into a store-producing one.
 */
package com.calnovio.mainapp.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** 创建 ViewModelStore 的 provider */
internal class ViewModelStoreProvider(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    // The owner is produced on every invoke and is never cached.
    return ownerProducer().viewModelStore
  }
}
