/*
 * A panel card that inflates its layout on construction and, when bound to AIDrawParamsNewData,
 * hands the first four MJ entries in fixed order to its image size, aesthetics, model and more
 * child cards. Child views are looked up once and kept in a lazily created map. The Niji flag must
 * be set before binding, because it is passed to the model card just before that card binds.
 */
package com.calnovio.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewData
import com.calnovio.mainapp.main.R

class AIDrawParamsNewCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_params_new, this)
    }
    private var defaultVersionNiji  = false
    private var viewCache : HashMap<Int, View?>? = null
    override fun onBind(data: Any) {
        super.onBind(data)
        // Any exception, such as an MJ list with fewer than four entries or a missing child view,
        // is caught here and shown as an error toast.
        try {
            if (data is AIDrawParamsNewData) {
                if (!data.MJ.isNullOrEmpty()) {
                    findCachedView<AIDrawParamsImgSizeCard>(R.id.cardImgSize).bind(data.MJ[0])
                    findCachedView<AIDrawParamsAestheticsCard>(R.id.cardAesthetics).bind(data.MJ[1])
                    val modelCard = findCachedView<AIDrawParamsModelCard>(R.id.cardModel)
                    modelCard.setDefaultVersionNiji(defaultVersionNiji)
                    modelCard.bind(data.MJ[2])
                    findCachedView<AIDrawParamsMoreCard>(R.id.cardMore).bind(data.MJ[3])
                }
            }
        }catch (e:Exception){
            ToastUtil.show("参数数据异常")
        }


    }

    /**
     * Returns this so the call can be chained before binding.
     */
    fun setDefaultVersionNiji(isDefaultVersionNiji : Boolean):AIDrawParamsNewCard{
        this.defaultVersionNiji = isDefaultVersionNiji
        return this
    }

    fun <T : View?> findCachedView(id: Int) : T{
        if (this.viewCache == null) {
            this.viewCache = HashMap<Int, View?>()
        }

        // A null lookup result is not remembered, so a missing id is searched again on each call;
        // the cast to T is unchecked.
        var view = viewCache?.get(id)
        if (view == null) {
            view = this.findViewById<View>(id)
            viewCache?.set(id, view)
        }
        return view as T
    }


}
