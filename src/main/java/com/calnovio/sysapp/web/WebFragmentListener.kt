/*
 * Adds to the command entry point a notice that hands over the ready fragment together with its
 * optional Bundle.
 */
package com.calnovio.sysapp.web

import android.os.Bundle

interface WebFragmentListener : WebCommandHandler {
    fun onFragmentReady(fragment: WebViewWithJSBridgeFragment, bundle: Bundle?)
}
