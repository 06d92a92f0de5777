/*
 * A dialog that holds left and right click callbacks, which start as null, and a price with its
 * description.
 */
package com.calnovio.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/**
 * 支付弹窗 一键购买
 */
class SinglePayBuilder(context: Context) : BaseDialog2(context) {
    var leftClick: (() -> Unit)? = null
    var rightClick: (() -> Unit)? = null
    var price: String = ""
    var priceDes: String = ""
}
