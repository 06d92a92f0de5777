/*
 * Hilt-injected fragment that reports "memberPayPage" as its page name and otherwise defers to its
 * superclass.
 */
package com.calnovio.mainapp.subscription

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {

    override fun getPageName(): String {
        return "memberPayPage"

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
