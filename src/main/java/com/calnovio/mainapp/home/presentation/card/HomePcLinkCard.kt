/*
 * Card that, once bound with HomeConfigData, becomes visible and shows pc_link after a fixed
 * label. Tapping the copy text puts that link on the clipboard and shows a toast.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.data.model.HomeConfigData
import com.calnovio.mainapp.main.R

class HomePcLinkCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_pc_link, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Any other data type leaves the card's visibility, text and click handler as they were.
        if(data is HomeConfigData) {

            setVisible()

            findViewById<TextView>(R.id.tvPcLink).text = "网页版 ${data.pc_link}"

            // The handler captures this data, so each new bind replaces it with the newest link.
            findViewById<TextView>(R.id.tvPcLinkCopy).onDebouncedClick {
                ClipboardUtils.copyText(data.pc_link)
                ToastUtil.show("复制成功")
            }
        }
    }

}
