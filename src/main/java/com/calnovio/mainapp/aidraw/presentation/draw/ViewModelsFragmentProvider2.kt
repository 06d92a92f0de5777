package com.calnovio.mainapp.aidraw.presentation.draw

import androidx.fragment.app.Fragment

/**
 * Owner producer used by the `viewModels()` delegate: returns the fragment itself.
 */
class ViewModelsFragmentProvider2(private val fragment: androidx.fragment.app.Fragment) : Function0<Fragment> {
    /**
     * Scopes the view model to this fragment itself, not to its activity.
     */
    override fun invoke(): Fragment = fragment
}
