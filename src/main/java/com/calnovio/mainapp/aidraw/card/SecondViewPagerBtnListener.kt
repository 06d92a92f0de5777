/*
 * Handles button taps in a second-level tab page and records the choice. In normal mode, a tap
 * opens the card for the tapped sub-item of paramsData and stores the id of that sub-item's first
 * option. Otherwise the button's key is stored, and for parameters marked depend_on, a change is
 * posted on the live bus and advanced selections are cleared. The choice goes to the advanced or
 * default map of AIDrawCardHelper, depending on whether paramsData.advanced is 1.
 */
package com.calnovio.mainapp.aidraw.card

import android.view.View
import cn.belnoro.android.l
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.calnovio.mainapp.aidraw.card.btn.BtnClickListener
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ItemData
import com.calnovio.mainapp.aidraw.data.ParamsData
import com.calnovio.mainapp.aidraw.data.PreconditionData

internal class SecondViewPagerBtnListener(private val recycler: AIDrawNoRegularBntArea,
                                          private val isNormal:Boolean,
                                          private val fragment: SecondViewPagerFragment,
                                          private val paramsData: ParamsData)
    : BtnClickListener {

    // 当按钮被点击时调用的方法
    override fun onClick(button: ButtonData, v:View) {
        l.z0(button, v)
    }

    // 当按钮被选定时调用的方法
    override fun onClickAt(button: ButtonData, position: Int, v:View) {
        l.A0(button, v)
        // 按钮状态不为2时才进行后续操作
        if(button.btnState != 2){

            // 选择按钮
            recycler.selectBtn(button)

            // 从参数数据中获取指定位置的项目
            var data: ItemData? = null
            var setKey:Int
            if(isNormal){
                // 获取指定位置的项目
                data = paramsData.items?.get(position)
                // 设置默认值为true，表示该项目为默认选项
                data?.items?.get(0)?.default = true
                // Falls back to 0 when the sub-item or its option list is missing.
                setKey = data?.items?.get(0)?.id ?: 0
                // 显示卡片
                if (data != null) {
                    // The first option was just marked default, so toContentData gives it state 2
                    // in the card opened here.
                    SecondViewPagerFragment.showCardFor(fragment, AIDrawCardHelper.toParamsData(data, paramsData.id))
                }
            } else {
                // toContentData builds button_key from an option id, so it parses back to that id;
                // for example "7" becomes 7.
                setKey = button.button_key.toInt()
                if(paramsData.depend_on){
                    AIDrawLiveBus.channel("receiver_ai_draw_params_depend_on_change").postValue(PreconditionData(paramsData.id, button.button_key.toInt()))
                    AIDrawCardHelper.clearSelections(true)
                }
            }
            // 保存选择
            AIDrawCardHelper.putSelection(paramsData.id, setKey, (paramsData.advanced == 1))

        }
    }
}
