/*
 * Same lambda, returning its fragment as Any whenever it is invoked.
 */
package com.calnovio.mainapp.subscription

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider3(
    private val fragment: Fragment
) : () -> Any {
    override fun invoke(): Any = fragment
}
