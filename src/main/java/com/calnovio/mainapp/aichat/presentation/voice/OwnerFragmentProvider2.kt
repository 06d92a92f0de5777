/*
 * Supplier that returns the same fragment it was given at construction.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider2(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
