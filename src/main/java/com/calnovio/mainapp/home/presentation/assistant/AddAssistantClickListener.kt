/*
 * Forwards every click on its view to the AddAssistantFragment it holds by calling V.
 */
package com.calnovio.mainapp.home.presentation.assistant

import android.view.View
import cn.belnoro.android.V

internal class AddAssistantClickListener(private val fragment: AddAssistantFragment) : View.OnClickListener {
	override fun onClick(view: View) {
		fragment.V()
	}
}
