/*
 * Kotlin extensions for common view chores: appending input filters to an EditText, switching
 * visibility or enablement, adjusting layout params and margins, debounced clicks through
 * RxBinding, dismiss callbacks, stroke-based bolding, gradient text and compound drawables. The
 * multi-view show and hide helpers set three required views directly and pass any further views to
 * a private switch keyed by a numeric state code. Several short aliases near the end delegate to
 * the set* functions.
 */
package com.android.base.utils.android.views

import android.app.Dialog
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.android.base.rx.ObservableUtils
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

fun EditText.disableEmojiEntering() {
    val newFilter = EmojiInputFilter()
    // plus copies the current filter array with the new filter appended, so filters already
    // installed keep running; calling this twice installs two filters.
    filters = filters.plus(newFilter)
}

fun EditText.disableSpace() {
    val newFilter = SpaceInputFilter()
    filters = filters.plus(newFilter)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    if (isVisible) visibility = View.VISIBLE else visibility = View.GONE
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    if (isVisible) visibility = View.VISIBLE else visibility = View.INVISIBLE
}

/**
 * The first three views are positional, so at least three must be passed; any extra views go
 * through applyViewState with code 2.
 */
fun hideViews(
    view1: View,
    view2: View,
    view3: View,
    vararg views: View
) {
    view1.visibility = View.GONE
    view2.visibility = View.GONE
    view3.visibility = View.GONE
    applyViewState(2, *views)
}

fun showViews(
    view1: View,
    view2: View,
    view3: View,
    vararg views: View
) {
    view1.visibility = View.VISIBLE
    view2.visibility = View.VISIBLE
    view3.visibility = View.VISIBLE
    applyViewState(1, *views)
}

/**
 * Applies a state to every view: 1 visible, 2 gone, 3 invisible, 4 disabled, 5 enabled.
 */
private fun applyViewState(
  type: Int,
  vararg views: View
) {
    for (view in views) {
        // A code outside 1 to 5 leaves every view untouched.
        when (type) {
            1 -> view.visibility = View.VISIBLE
            2 -> view.visibility = View.GONE
            3 -> view.visibility = View.INVISIBLE
            4 -> view.isEnabled = false
            5 -> view.isEnabled = true
        }
    }
}

fun View.setTopMargin(
    topMargin: Int,
    custom: (() -> Unit)? = null
) {
    // Existing margin params are changed in place without reassigning layoutParams; any other
    // params type is replaced by fresh WRAP_CONTENT margin params, dropping its width and height.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
    } else {
        layoutParams = createMarginParams().apply {
            this.topMargin = topMargin
        }
    }
}

/**
 * Fallback params for views whose layoutParams cannot hold margins.
 */
fun createMarginParams() = ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

fun View.onDebouncedClick(onClick: (View) -> Unit) {
    // throttleFirst passes the first click and drops others within the next 500 ms, so taps at 0,
    // 200 and 600 ms fire at 0 and 600.
    val observable = clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(
            AndroidSchedulers.mainThread()
        )
    // The callback receives this view rather than the emitted click value.
    ObservableUtils.subscribeOnNext(observable) { onClick(this) }
}

fun Dialog.setOnDismissAction(
    action: () -> Unit
): Dialog = apply {
    setOnDismissListener {
        action.invoke()
    }
}

fun TextView.setBoldStyle(thickness: Int = 1) {
    paint?.apply {
        // Thickness 0 maps to 0.4, 2 to 2, and anything else, including the default 1, to 0.8
        // pixels; FILL_AND_STROKE draws this stroke around each glyph fill to thicken it.
        strokeWidth = when (thickness) {
            0 -> 0.4f
            2 -> 2f
            else -> 0.8f
        }
        style = Paint.Style.FILL_AND_STROKE
    }
}

inline fun setGradientText(
    textView: TextView,
    gradientText: String,
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    val spannableString = SpannableString(gradientText)
    // The gradient runs from x 0 to the measured width of the whole text on one line; CLAMP
    // extends the end colors beyond that span.
    val linearGradient = LinearGradient(
        0f, 0f,
        textView.paint.measureText(gradientText), 0f,
        intArrayOf(startColor, endColor),
        null,
        Shader.TileMode.CLAMP
    )
    // The shader is set on the view's own paint, so it stays in effect for later text drawn by
    // this TextView.
    with(textView.paint) {
        shader = linearGradient
    }
    // The split point is length/2: for Hello (5), indices 0 and 1 get startColor and 2 to 4 get
    // endColor, so an odd middle character joins the second half.
    spannableString.setSpan(ForegroundColorSpan(startColor), 0, gradientText.length/2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(ForegroundColorSpan(endColor), gradientText.length/2, gradientText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannableString
}

fun View.setWidth(width: Int) {
    // A view without params gets new 0 by 0 params; reassigning layoutParams makes the view
    // request a new layout.
    val params = layoutParams ?: ViewGroup.LayoutParams(0,0)
    params.width = width
    this.layoutParams = params
}

fun View.setHeight(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(0,0)
    params.height = height
    this.layoutParams = params
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int, custom: (() -> Unit)? = null) {
    // Same in-place-or-replace rule as setTopMargin, applied to all four sides.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = right
            leftMargin = left
            bottomMargin = bottom
            topMargin = top
        }
    } else {
        this.layoutParams = createMarginParams().apply {
            rightMargin = right
            leftMargin = left
            bottomMargin = bottom
            topMargin = top
        }
    }
}

fun TextView.setRightDrawable(drawable: Drawable?, keepAnother: Boolean = false) {
    if (keepAnother) {
        // compoundDrawables is ordered left, top, right, bottom, so indices 0, 1 and 3 keep the
        // other sides while only the right one is swapped.
        val drawables = this.compoundDrawables
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            drawable,
            drawables[3]
        )
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}

fun TextView.setRightDrawableRes(@DrawableRes resId: Int) {
    // A zero resource id means no drawable, so the left, top and bottom drawables are cleared.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
}

/**
 * Null text yields an empty string, so callers never receive null.
 */
fun TextView.getTextValue(): String =
    this.text?.toString() ?: ""

fun TextInputLayout.getTextInputValue(): String =
    this.editText?.text?.toString() ?: ""

/**
 * Only GONE counts here, so an INVISIBLE view is neither gone nor visible by these two checks.
 */
fun View.isGone() = this.visibility == View.GONE

fun View.isVisible() = this.visibility == View.VISIBLE

/**
 * Short aliases with the same behavior as the set* functions they call.
 */
fun View.visible() = setVisible()

fun View.show() = setVisible()

fun View.gone() = setGone()

fun View.visibleOrGone(isVisible: Boolean) = setVisibleOrGone(isVisible)

/** Click handler with the same 500 ms debounce as [onDebouncedClick]. */
fun View.onClick(onClick: (View) -> Unit) = onDebouncedClick(onClick)

/**
 * Another alias of onDebouncedClick with the same 500 ms throttle.
 */
fun View.click(onClick: (View) -> Unit) = onDebouncedClick(onClick)

/** The heaviest stroke of [setBoldStyle]. */
fun TextView.setHeavyTypeface() = setBoldStyle(2)
