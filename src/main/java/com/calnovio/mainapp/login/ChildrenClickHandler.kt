/*
 * Click handler that opens the children's protocol page in the in-app browser route, passing the
 * address under url_key.
 */
package com.calnovio.mainapp.login

import android.view.View
import com.app.base.AppContext

internal object ChildrenClickHandler : (View) -> Unit {
    override fun invoke(v: View) {
        AppContext.getAppRouter().build("/app_browser/browser")
            .withString("url_key", "https://app.example/protocol/children.html")
            .navigation()
    }
}
