/*
 * Same as onWxUncheckClick: a click sets the Wx check to false.
 */
package com.calnovio.mainapp.subscription

import android.view.View

internal fun onWxUncheckAltClick(
  fragment: PayBaseFragment,
  it: View
) {
                                fragment.setWxChecked(false)
                            }
