/*
 * Handles a click by routing to the in-app browser at /app_browser/browser, with the subscription
 * protocol page passed under url_key; the clicked view is not used.
 */
package com.calnovio.mainapp.subscription

import android.view.View
import com.app.base.AppContext

internal fun onProtocolClick(
  it: View
) {
                                AppContext.accessor.appRouter.build("/app_browser/browser")
                                    .withString(
                                        "url_key",
                                        "https://www.vendor.example/protocol/subscription.html"
                                    )
                                    .navigation()
                            }
