/*
 * Carries the bottom sheet's context and an optional callback that runs with each new switch
 * state.
 */
package com.calnovio.mainapp.setting.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class RecommendDialogBuilder(context: Context) : BaseDialog2(context) {

    var listener: ((isChecked: Boolean) -> Unit)? = null
}
