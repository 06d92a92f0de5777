/*
 * Handles the subscribe click. Throttled repeats are ignored, and a plan id of zero or less shows
 * a toast. Otherwise pay type 0 is set, the click is reported with the source page, and payment
 * proceeds through the intercept path.
 */
package com.calnovio.mainapp.subscription

import android.view.View
import com.app.base.app.ClickThrottle
import com.app.base.widget.dialog.ToastUtil

internal fun onSubscribeClick(
  fragment: PayBaseFragment,
  it: View
) {
                                if (ClickThrottle.isThrottled()) return

                                fragment.getSelectedPlan()
                                if (fragment.getPlanId() <= 0) {
                                    ToastUtil.show("请选择一个计划")
                                    return
                                } else {
                                    fragment.setPayType(0)
                                    fragment.mainViewModel.reportSubscribeClick(fragment.getFromPage())
                                    fragment.payAfterIntercept()
                                }
                            }
