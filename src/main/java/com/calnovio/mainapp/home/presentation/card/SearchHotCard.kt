/*
 * Card showing search labels from SearchBtnData as buttons in an AIDrawNoRegularBntArea, visible
 * only when the list is non-empty. Each bind installs a button listener. Position-based clicks are
 * forwarded to the SearchHotClickListener given through setClickListener. That field is read only
 * when a click happens, so setClickListener may be called before or after bind.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R
import com.android.base.utils.android.views.setVisibleOrGone

class SearchHotCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    private var clickListener: SearchHotClickListener? = null

    init {
        inflate(context, R.layout.card_search_hot, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if(data is SearchBtnData){
            val cardNoRegular = findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular)
            // A new listener object replaces the old one on every bind.
            cardNoRegular.setBtnClickListener(object: BtnClickListener {
                    override fun onClick(data: ButtonData, v: View) {
                        cn.belnoro.android.l.z0(data, v)
                    }
                    override fun onClickAt(data: ButtonData, position: Int, v: View) {
                        cn.belnoro.android.l.A0(data, v)
                        clickListener?.onClick(data, v)
                    }
                })
            // buttons[0] is indexed before the emptiness check below, so the converted result must
            // hold at least one entry even for an empty list.
            cardNoRegular.bind(cn.belnoro.android.l.G0(data.searchBtnList).buttons[0])

            // An empty list makes the card GONE, so it takes no layout space.
            setVisibleOrGone(data.searchBtnList.isNotEmpty())
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setClickListener(searchHotClickListener: SearchHotClickListener): SearchHotCard {
        this.clickListener = searchHotClickListener
        return this
    }
}
