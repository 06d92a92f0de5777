/*
 * Clears the fragment's Wx check on click; the clicked view is unused.
 */
package com.calnovio.mainapp.subscription

import android.view.View

internal fun onWxUncheckClick(
  fragment: PayBaseFragment,
  it: View
) {
                                fragment.setWxChecked(false)
                            }
