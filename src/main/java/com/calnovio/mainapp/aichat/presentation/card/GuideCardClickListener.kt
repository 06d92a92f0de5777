/*
 * Declares a single no-argument onRefresh callback for implementers to handle.
 */
package com.calnovio.mainapp.aichat.presentation.card

interface GuideCardClickListener {
    fun onRefresh()
}
