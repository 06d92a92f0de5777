/*
 * Handles the server reply to a favorite change on a draw message's button. On success it sets the
 * matching button's clicked flag, refreshes that message in the adapter and posts a work update
 * carrying the message id and favorite flag. On failure it toasts the server's error text, or a
 * fixed message when that text is empty.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import app.logging.Logger

internal class DrawOperationCallback(
    private val fragment: AIDrawBaseFragment,
    private val data: ButtonData,
    private val btnParentPos: Int,
    private val itemMsg: DrawMessage,
    private val favorite: Boolean,
) : Function1<SimpleResponse, Unit> {
    override fun invoke(response: SimpleResponse) {
        if (response.succeed) {
            try {
                val r = fragment.drawAdapter
                val content = itemMsg.content
                if (content != null) {
                    val buttons = content.buttons
                    if (buttons != null) {
                        // btnParentPos picks the button group. An index outside the list throws,
                        // and the catch below turns that into a log line instead of a crash.
                        val m = buttons[btnParentPos]
                        val list = m?.list
                        if (list != null) {
                            // Only the first button whose button_key matches is updated, and two
                            // null keys count as a match.
                            list.firstOrNull { Intrinsics.areEqual(data.button_key, it.button_key) }?.let { button ->
                                button.clicked = favorite
                                r.updateItem(itemMsg)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
            // Posted even when the local update threw or found no matching button, so listeners
            // still receive the new favorite state.
            val w = AIDrawWorks(messageId = itemMsg.message_id, favorite = favorite)
            AIDrawLiveBus.postWorkUpdate(w)
        } else if (response.errorMsg.length > 0) {
            ToastUtil.show(response.errorMsg)
        } else {
            ToastUtil.show("收藏失败")
        }
    }
}

private object Intrinsics {
    fun areEqual(first: Any?, second: Any?): Boolean = if (first == null) second == null else first == second
}
