package com.calnovio.mainapp.setting

import androidx.fragment.app.Fragment

/** 以 Fragment 自身作为 ViewModelStoreOwner 的 provider */
internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
  /**
   * Returns the same captured fragment on every call; it never changes.
   */
  override fun invoke(): Fragment {
    return fragment
  }
}
