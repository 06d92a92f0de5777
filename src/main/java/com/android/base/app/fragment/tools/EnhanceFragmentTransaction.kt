package com.android.base.app.fragment.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Records common fragment operations on [transaction]; nothing happens until the caller commits
 * it. The container defaults to the activity content view; each fragment is tagged with its class
 * name and uses the open transition, so BaseFragment plays its enter/exit animations.
 */
class EnhanceFragmentTransaction(
    private val fragmentManager: FragmentManager,
    private val transaction: FragmentTransaction
) {

    /** Adds fragment on top of what containerId shows; transition = false adds it without the open transition. */
    fun add(fragment: Fragment, containerId: Int = android.R.id.content, transition: Boolean = true): EnhanceFragmentTransaction {
        if (transition) transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(containerId, fragment, tagOf(fragment))
        return this
    }

    /** Like [add], and puts the operation on the back stack so back removes the fragment. */
    fun addToBackStack(fragment: Fragment, containerId: Int = android.R.id.content): EnhanceFragmentTransaction {
        add(fragment, containerId)
        transaction.addToBackStack(tagOf(fragment))
        return this
    }

    /** Replaces whatever containerId shows with fragment. */
    fun replace(containerId: Int = android.R.id.content, fragment: Fragment): EnhanceFragmentTransaction {
        if (fragmentManager.findFragmentById(containerId) != null) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        transaction.replace(containerId, fragment, tagOf(fragment))
        return this
    }

    private fun tagOf(fragment: Fragment): String = fragment.javaClass.name
}
