/*
 * Card for search-record buttons, bound from SearchBtnData the same way SearchHotCard is, but
 * editable afterwards. showButtonData inserts a button and reveals the card, clearButtons empties
 * the area and hides it, and updateButtonData removes one button. Position-based clicks and the
 * delete icon both report to the SearchRecordClickListener. Every method looks up the
 * AIDrawNoRegularBntArea by id, so they rely on the layout inflated in init.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone

class SearchRecordCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    private var clickListener: SearchRecordClickListener? = null

    init {
        inflate(context, R.layout.card_search_record, this)
    }

    /**
     * The delete icon is rewired on each call, and ?. skips it when the view is absent. The
     * listener is read at tap time, so a later setClickListener still takes effect.
     */
    override fun afterBind(data: Any) {
        val ivSearchRecordDel = findViewById<ImageView>(R.id.ivSearchRecordDel)
        ivSearchRecordDel?.onDebouncedClick {
            clickListener?.onClear()
        }
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if(data is SearchBtnData){
            val cardNoRegular = findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular)
            cardNoRegular.setBtnClickListener(object: BtnClickListener {
                    override fun onClick(data: ButtonData, v: View) {
                        cn.belnoro.android.l.z0(data, v)
                    }
                    override fun onClickAt(data: ButtonData, position: Int, v: View) {
                        cn.belnoro.android.l.A0(data, v)
                        clickListener?.onClick(data, v)
                    }
                })
            // buttons[0] is indexed before the emptiness check, so the converted result must hold
            // at least one entry even for an empty list.
            cardNoRegular.bind(cn.belnoro.android.l.G0(data.searchBtnList).buttons[0])

            setVisibleOrGone(data.searchBtnList.isNotEmpty())
        }
    }

    /**
     * Making the card visible here covers the case where onBind hid it for an empty list.
     */
    fun showButtonData(data: ButtonData) {
        findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular).insertBtn(data)
        setVisible()
    }

    /**
     * Hides the card after emptying it, matching how onBind treats an empty list.
     */
    fun clearButtons() {
        findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular).clearBtns()
        setGone()
    }

    /**
     * Removes the matching button only and leaves the card's visibility as it is, even when no
     * buttons remain.
     */
    fun updateButtonData(data: ButtonData) {
        findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular).removeBtn(data)
    }

    /**
     * Returns this for chaining.
     */
    fun setClickListener(searchRecordCardClickListener: SearchRecordClickListener): SearchRecordCard {
        this.clickListener = searchRecordCardClickListener
        return this
    }

}
