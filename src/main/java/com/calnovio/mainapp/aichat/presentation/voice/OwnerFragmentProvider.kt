/*
 * Supplier that always returns the fragment it was constructed with.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
