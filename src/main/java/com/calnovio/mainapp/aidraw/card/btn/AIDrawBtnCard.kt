/*
 * Renders one AI-draw action button from a ButtonData: onBind derives a display state, then picks
 * background, text colour, loading animation, close icon, label, icon and divider from it.
 * afterBind installs the click handler and the optional horizontal padding. The listener and
 * padding come from the chained setters and are read when afterBind runs, so set them before
 * binding. States 1 to 5 each map to a style; state 4 shows the loading animation instead of text
 * and icon and blocks clicks, and state 5 shows the close icon.
 */
package com.calnovio.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick

class AIDrawBtnCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : BaseCard(context, attrs, 0) {

    /**
     * Receives taps; while it is null, taps do nothing.
     */
    private var clickListener: BtnClickListener? = null

    /**
     * 水平 padding (px)
     */
    private var paddingHorizontal: Int = 0

    /**
     * 当前显示的按钮状态，4 为 loading，5 时显示关闭按钮
     */
    var btnState: Int = 1
        private set

    init {
        inflate(context, R.layout.card_operate_btn, this)
    }

    fun setClickListener(clickListener: BtnClickListener): AIDrawBtnCard {
        this.clickListener = clickListener
        return this
    }

    fun setPaddingHorizontal(paddingHorizontal: Int): AIDrawBtnCard {
        this.paddingHorizontal = paddingHorizontal
        return this
    }

    override fun afterBind(data: Any) {
        if (data !is ButtonData) {
            return
        }

        (this as View).onClick {
            if (btnState != 4) { //loading 状态不触发点击事件
                clickListener?.onClick(data, it)
            }
        }

        // Zero keeps the layout's own padding; a non-zero value replaces the left and right
        // padding and sets top and bottom to 0.
        if (paddingHorizontal != 0) {
            findViewById<LinearLayout>(R.id.rootCard).apply {
                setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            }
        }
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        if (data !is ButtonData) {
            return
        }

        // A clicked button shows as selected (2) unless it is the favorite button or is loading.
        // Example: clicked=true, key reroll, btnState 1 gives 2; key favorite keeps 1; btnState 4
        // stays 4. So btnState is 4 exactly when data.btnState is 4, and the later checks on
        // data.btnState depend on that.
        btnState = if (data.clicked
            && data.button_key != "favorite"
            && data.btnState != 4
            ) 2
        else data.btnState


        val bgRes: Int
        val fontColor: Int
        // Unknown states fall back to the same style as states 1 and 4.
        when (btnState) {
            1 -> {
                bgRes = R.drawable.common_btn_bg_radius_8_b_13
                fontColor = ContextCompat.getColor(context, R.color.font_f22)
            }
            2 -> {
                bgRes = R.drawable.common_btn_bg_radius_8_main_btn
                fontColor = ContextCompat.getColor(context, R.color.white)
            }
            3 -> {
                bgRes = R.drawable.common_btn_bg_radius_8_b_19
                fontColor = ContextCompat.getColor(context, R.color.font_f22)
            }
            4 -> {
                bgRes = R.drawable.common_btn_bg_radius_8_b_13
                fontColor = ContextCompat.getColor(context, R.color.font_f22)
            }
            5 -> {
                bgRes = R.drawable.common_btn_bg_radius_8_b_13
                fontColor = ContextCompat.getColor(context, R.color.common_blue)
            }
            else -> {
                bgRes = R.drawable.common_btn_bg_radius_8_b_13
                fontColor = ContextCompat.getColor(context, R.color.font_f22)
            }
        }

        findViewById<LinearLayout>(R.id.rootCard)
            .setBackgroundResource(bgRes)

        findViewById<TextView>(R.id.tvContent)?.run {
            setVisibleOrGone(btnState != 4)
            setTextColor(fontColor)
        }

        if (btnState == 4) { //loading
            findViewById<ImageView>(R.id.ivLoading).run {
                setVisible()
                val imageLoader = l.d1(context)
                imageLoader.asGif().load(R.drawable.gif_ai_draw_btn_loading).into(this)
            }
        } else {
            findViewById<ImageView>(R.id.ivLoading).setGone()
        }

        findViewById<ImageView>(R.id.ivClose).setVisibleOrGone(btnState == 5)

        // This second pass on tvContent overrides the one above, and it also hides the text when
        // button_name is empty.
        findViewById<TextView>(R.id.tvContent)?.run {
            setVisibleOrGone(data.button_name.isNotEmpty()
                && data.btnState != 4)
            text = data.button_name
        }

        findViewById<ImageView>(R.id.ivIcon)?.run {
            if (data.button_icon.isEmpty() || data.btnState == 4) {
                setGone()
            } else {
                setVisible()
                // Favorite and reroll-type buttons switch to a fixed selected-style asset when
                // clicked or in state 2; other buttons keep their own icon.
                val iconUrl: String = if (data.button_key == "favorite"
                    && (data.clicked || data.btnState == 2)) {
                    "https://assets.example/app/image/iconFavoriteTrueNew.png.png"
                } else if (
                //reroll 按钮选中变白色图标
                    (data.button_key == "reroll" || data.button_key == "descReroll")
                    && (data.clicked || data.btnState == 2)
                ) {
                    "https://assets.example/app/image/iconRerollTrueWhite.png"
                } else {
                    data.button_icon
                }
                ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivIcon), iconUrl)
            }
        }

        // The divider shows only when both label and icon are visible, so this must run after
        // their visibility is set above.
        findViewById<View>(R.id.lineMid).setVisibleOrGone(
            findViewById<TextView>(R.id.tvContent).isVisible()
                && findViewById<ImageView>(R.id.ivIcon).isVisible()
                && data.btnState != 4)
    }
}
