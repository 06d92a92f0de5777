/*
 * Sets the fragment's Wx check on when clicked; view is ignored.
 */
package com.calnovio.mainapp.subscription

import android.view.View

internal fun onWxCheckClick(
  fragment: PayBaseFragment,
  it: View
) {
                                fragment.setWxChecked(true)
                            }
