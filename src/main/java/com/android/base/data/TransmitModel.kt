package com.android.base.data

import java.io.Serializable

/**
 * Data handed from page to page with the intent ("transmit_model"): the page the user came from,
 * for page collection.
 */
class TransmitModel : Serializable {

    private var fromPage: String? = null

    fun getFromPage(): String? = fromPage

    fun setFromPage(fromPage: String?) {
        this.fromPage = fromPage
    }

    private companion object {
        private const val serialVersionUID = 1L
    }
}
