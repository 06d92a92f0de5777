/*
 * Same as onWxCheckClick: a click sets the fragment's Wx check true.
 */
package com.calnovio.mainapp.subscription

import android.view.View

internal fun onWxCheckAltClick(
  fragment: PayBaseFragment,
  it: View
) {
                                fragment.setWxChecked(true)
                            }
