/*
 * Ends the hosting activity of a pay fragment, closing its screen.
 */
package com.calnovio.mainapp.subscription

internal fun finishActivity(
  fragment: PayBaseFragment
) {
                            fragment.requireActivity().finish()
                        }
