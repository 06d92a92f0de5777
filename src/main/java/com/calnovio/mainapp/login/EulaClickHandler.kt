/*
 * Click handler that opens the EULA page in the in-app browser route, passing the address under
 * url_key.
 */
package com.calnovio.mainapp.login

import android.view.View
import com.app.base.AppContext

internal object EulaClickHandler : (View) -> Unit {
    override fun invoke(v: View) {
        AppContext.getAppRouter().build("/app_browser/browser")
            .withString("url_key", "https://app.example/protocol/eula.html").navigation()
    }
}
