package com.calnovio.mainapp.aichat.presentation

import androidx.fragment.app.Fragment

/** viewModels 委托中返回 Fragment 自身作为 ViewModelStoreOwner 的闭包 */
internal class ViewModelFragmentProvider3(private val thisViewModels: Fragment) : () -> Fragment {
    /**
     * Each call returns the same captured Fragment, which serves as the ViewModelStoreOwner.
     */
    override fun invoke(): Fragment = thisViewModels
}
