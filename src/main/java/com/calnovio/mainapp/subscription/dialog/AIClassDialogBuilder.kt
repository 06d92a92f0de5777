/*
 * Collects the class list and confirm callback, both empty by default, that AIClassDialog reads.
 */
package com.calnovio.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2
import com.calnovio.mainapp.data.model.ClassConfig

class AIClassDialogBuilder(context: Context) : BaseDialog2(context) {
    var classConfigs: List<ClassConfig> = emptyList()
    var onConfirm: () -> Unit = { }
}
