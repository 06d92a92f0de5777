package com.calnovio.mainapp.aichat.presentation

import androidx.fragment.app.Fragment

/** viewModels 委托中返回 Fragment 自身作为 ViewModelStoreOwner 的闭包 */
internal class ViewModelFragmentProvider1(private val thisViewModels: Fragment) : () -> Fragment {
    /**
     * Always returns the same captured Fragment, so the ViewModels are scoped to this fragment.
     */
    override fun invoke(): Fragment = thisViewModels
}
