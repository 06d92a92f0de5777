/*
 * Forwards a long press on an assistant row to onComplete on the binder's current callback.
 */
package com.calnovio.mainapp.home.presentation.assistant

import android.view.View
import com.calnovio.mainapp.callback.Callback2
import com.calnovio.mainapp.data.model.CardData

internal class AssistantLongClickListener(private val binder: AssistantItemBinder, item: CardData) : View.OnLongClickListener {
	override fun onLongClick(view: View): Boolean {
		val callback: Callback2? = binder.callback
		if (callback != null) {
			callback.onComplete()
		}
		// Returning true consumes the long press, so the row's click does not fire as well.
		return true
	}
}
