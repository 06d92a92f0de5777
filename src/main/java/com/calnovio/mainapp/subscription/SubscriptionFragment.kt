package com.calnovio.mainapp.subscription

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment : VMTitleFragment<SubscriptionViewModel>() {

    /**
     * "memberPayPage" is the name this page reports.
     */
    override fun getPageName(): String {
        return "memberPayPage"

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
