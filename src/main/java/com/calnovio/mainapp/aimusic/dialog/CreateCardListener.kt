/*
 * Relays events from a create card to the callbacks held in an AIMusicCreateDialogState, and
 * handles onClose itself by dismissing the dialog. Every callback is called with ?.invoke, so an
 * event whose callback is unset does nothing. The callbacks therefore have to be assigned before
 * the card starts raising events, or those early events are lost.
 */
package com.calnovio.mainapp.aimusic.dialog

import com.calnovio.mainapp.aimusic.card.AIMusicCreateListener
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData

internal class CreateCardListener (
    private val dialog: AIMusicCreateDialog,
    private val state: AIMusicCreateDialogState
) : AIMusicCreateListener {
    override fun onRandomRequest () {
        state.confirmCallback?.invoke()
    }

    override fun onRandomParams (params: AIMusicRandomParamsData) {
        state.randomParamsCallback?.invoke(params)
    }

    override fun onCreateParams (params: AIMusicCreateParamsData) {
        state.createParamsCallback?.invoke(params)
    }

    override fun onLoadStart () {
        state.cancelCallback?.invoke()
    }

    override fun onLoadEnd () {
        // The status callback gets true here; no method in this listener passes false.
        state.statusCallback?.invoke(true)
    }

    override fun onClose() {
        dialog.dismiss()
    }
}
