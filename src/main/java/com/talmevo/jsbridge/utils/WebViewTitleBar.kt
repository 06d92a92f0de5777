/*
 * Builds a 44dp title bar in code on a RelativeLayout. It holds a back icon at the start, left
 * text after it, a hidden close icon after that, a hidden right icon at the end, and a single-line
 * title inset by two bar heights on each side. Back clicks go first to a BackClickListener and
 * fall back to the host Activity's onBackPressed unless it returns true. Colors arrive as strings
 * and are applied only when they parse. Setting a close or right click listener also shows or
 * hides that icon.
 */
package com.talmevo.jsbridge.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talmevo.jsbridge.R

/**
 * H5 容器顶部的标题栏：返回、关闭、标题、右侧按钮
 */
class WebViewTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * 页面对标题栏的控制，由 H5 协议触发
     */
    interface TitleBarBehavior {
        /**
         * Gives a page every title bar style option in one call, mirroring the style fields of
         * CommonBean.Data.
         */
        fun backgroundConfig(
            show: Boolean,
            bgColor: String?,
            bgAlpha: Float,
            titleColor: String?,
            title: String?,
            isFullscreen: Boolean,
            statusBarStyle: String?,
            rightImg: String?,
            backImg: String?,
            closeImg: String?
        )

        fun setTitle(title: String?)

        /** 左按钮类型 */
        fun handleType(type: String?)

        /** 右按钮类型 */
        fun setType(type: String?)
    }

    /**
     * 返回键点击；返回 true 表示已处理
     */
    interface BackClickListener {
        fun onClick(): Boolean
    }

    private val ivBack: ImageView = ImageView(context)
    private val tvLeft: TextView = TextView(context)
    private val ivClose: ImageView = ImageView(context)
    /**
     * Public so callers can restyle the title directly; getTitleView returns the same view.
     */
    val tvCenter: TextView = TextView(context)
    private val ivRight: ImageView = ImageView(context)

    /**
     * Read only by the default back click handler set in init.
     */
    private var backClickListener: BackClickListener? = null

    init {
        // Bar height in pixels, reused as the side of each square icon and in the title's margins.
        // For example, 44dp at density 3 gives 132px.
        val barHeight = dp(44)
        minimumHeight = barHeight
        setBackgroundColor(Color.WHITE)

        // Generated ids let the END_OF rules point at sibling views.
        ivBack.id = View.generateViewId()
        ivBack.setImageResource(R.drawable.jsbridge_ic_back)
        ivBack.scaleType = ImageView.ScaleType.CENTER
        addView(ivBack, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })

        tvLeft.id = View.generateViewId()
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvLeft.setTextColor(Color.BLACK)
        tvLeft.gravity = Gravity.CENTER_VERTICAL
        addView(tvLeft, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight).apply {
            addRule(END_OF, ivBack.id)
            addRule(CENTER_VERTICAL)
        })

        ivClose.id = View.generateViewId()
        ivClose.setImageResource(R.drawable.jsbridge_ic_close)
        ivClose.scaleType = ImageView.ScaleType.CENTER
        // Stays hidden until setOnCloseClickListener receives a non-null listener.
        ivClose.visibility = View.GONE
        addView(ivClose, LayoutParams(barHeight, barHeight).apply {
            addRule(END_OF, tvLeft.id)
            addRule(CENTER_VERTICAL)
        })

        ivRight.id = View.generateViewId()
        ivRight.setImageResource(R.drawable.jsbridge_ic_share)
        ivRight.scaleType = ImageView.ScaleType.CENTER
        // Stays hidden until setOnRightClickListener receives a non-null listener.
        ivRight.visibility = View.GONE
        addView(ivRight, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })

        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        tvCenter.setTextColor(Color.BLACK)
        tvCenter.setSingleLine()
        tvCenter.ellipsize = TextUtils.TruncateAt.END
        tvCenter.gravity = Gravity.CENTER
        // Added last, so the title draws above the other children. It spans the full width minus
        // two bar heights on each side, so at 132px it loses 528px in total.
        addView(tvCenter, LayoutParams(LayoutParams.MATCH_PARENT, barHeight).apply {
            marginStart = barHeight * 2
            marginEnd = barHeight * 2
            addRule(CENTER_VERTICAL)
        })

        // 返回键：交给监听者，未处理时关闭所在页面
        ivBack.setOnClickListener {
            // Any result other than true, including having no listener, falls back to
            // onBackPressed when the context is an Activity.
            if (backClickListener?.onClick() != true) {
                (context as? android.app.Activity)?.onBackPressed()
            }
        }
    }

    fun setTitle(title: String?) {
        // Null clears the title text.
        tvCenter.text = title ?: ""
    }

    fun getTitleView(): TextView = tvCenter

    fun setTitleGravity(gravity: Int) {
        val params = tvCenter.layoutParams as LayoutParams
        // Horizontally centered gravity drops the anchor and restores symmetric margins. Any other
        // gravity, such as Gravity.START, anchors the title after the close icon with no start
        // margin.
        if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER) {
            params.removeRule(END_OF)
            params.marginStart = params.marginEnd
        } else {
            params.addRule(END_OF, ivClose.id)
            params.marginStart = 0
        }
        // CENTER_VERTICAL is always added so the text stays vertically centered in the bar.
        tvCenter.gravity = gravity or Gravity.CENTER_VERTICAL
        // Reassigning layoutParams requests a new layout with the changed rules.
        tvCenter.layoutParams = params
    }

    fun setTitleTextColor(color: String?) {
        // One parsed color goes to both the title and the left text; an unparseable string changes
        // neither.
        parseColor(color)?.let {
            tvCenter.setTextColor(it)
            tvLeft.setTextColor(it)
        }
    }

    /** 背景色与文字颜色，颜色格式为 #RRGGBB 或 #AARRGGBB，无法解析的颜色不生效 */
    fun setColors(bgColor: String?, titleColor: String?) {
        setTitleBarBackground(bgColor)
        setTitleTextColor(titleColor)
    }

    fun setTitleBarBackground(color: String?) {
        // An unparseable or empty color leaves the background unchanged.
        parseColor(color)?.let { setBackgroundColor(it) }
    }

    fun setLeftText(text: String?) {
        tvLeft.text = text ?: ""
    }

    fun getLeftIcon(): ImageView = ivBack

    fun getRightIcon(): ImageView = ivRight

    fun setBackClickListener(listener: BackClickListener?) {
        backClickListener = listener
    }

    /**
     * Replaces the internal back handler, so neither BackClickListener nor the onBackPressed
     * fallback runs afterwards.
     */
    fun setOnBackClickListener(listener: OnClickListener?) {
        ivBack.setOnClickListener(listener)
    }

    fun setOnCloseClickListener(listener: OnClickListener?) {
        // Null hides the icon, and any listener shows it.
        ivClose.visibility = if (listener == null) View.GONE else View.VISIBLE
        ivClose.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: OnClickListener?) {
        // Null hides the right icon, and any listener shows it.
        ivRight.visibility = if (listener == null) View.GONE else View.VISIBLE
        ivRight.setOnClickListener(listener)
    }

    private fun parseColor(color: String?): Int? {
        if (color.isNullOrEmpty()) return null
        return try {
            // A missing # is added, so ff0000 and #ff0000 both parse. A name like red becomes
            // #red, throws, and yields null.
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * toInt truncates rather than rounds; for example, 44dp at density 2.625 gives 115.5, which
     * becomes 115px.
     */
    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
