/*
 * Turns showNotTip off on a GuidePraiseDialogBuilder and makes confirming it call openAppStore;
 * the builder is changed in place.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.home.presentation.dialog.GuidePraiseDialogBuilder

internal fun configureGuidePraiseDialog(
  it: GuidePraiseDialogBuilder
) {
                                it.showNotTip = false
                                it.onConfirm = { openAppStore() }
                            }
