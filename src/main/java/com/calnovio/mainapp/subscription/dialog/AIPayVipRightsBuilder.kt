/*
 * Supplies context and style to AIPayVipRightsDialog, along with an onConfirm callback.
 */
package com.calnovio.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class AIPayVipRightsBuilder constructor(context: Context) : BaseDialog2(context) {
    var onConfirm = {}
}
