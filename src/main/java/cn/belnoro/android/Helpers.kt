/*
 * Gives Kotlin callers plain functions and extensions over the helpers of l. Most of them forward
 * directly, and many names are aliases for the same call. The null-handling functions are inline
 * and run the block themselves, except the top-level l0, which goes through l.l0.
 */
package cn.belnoro.android

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.android.base.imageloader.DisplayConfig
import com.android.base.utils.common.BooleanExt
import com.android.base.utils.common.Otherwise
import com.android.base.utils.common.WithData
import com.app.base.widget.dialog.DialogBuilder
import com.app.base.widget.dialog.MessageDialogBuilder
import com.bumptech.glide.RequestManager
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatDelDialog
import com.calnovio.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.AIMusicMoreDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicShareDialog
import com.calnovio.mainapp.aimusic.dialog.ItemMenuState
import com.calnovio.mainapp.aimusic.dialog.MoreDialogState
import com.google.android.material.imageview.ShapeableImageView
import okhttp3.Request

// The helpers of [l] under the names the Kotlin files import one by one.

fun Q(dp: Int): Int = l.Q(dp)

/**
 * Without this JvmName, this extension and the top-level Q(dp) would both compile to a static
 * Q(int) in the same class and clash.
 */
@JvmName("dpToPx")
fun Int.Q(): Int = l.Q(this)

/**
 * 16.dp gives the whole-pixel size of 16 dp.
 */
val Int.dp: Int
    get() = l.Q(this)

/**
 * Keeps the fraction: 1.5f.dpF at density 2.0 is 3.0f.
 */
val Float.dpF: Float
    get() = l.dpToPxFloat(this)

fun Context.Z(@ColorRes colorRes: Int): Int = l.Z(this, colorRes)

fun View.getColorCompat(@ColorRes colorRes: Int): Int = l.a0(this, colorRes)

fun Context.d1(): RequestManager = l.d1(this)

fun glideWith(context: Context): RequestManager = l.d1(context)

/**
 * The text is trimmed first. " 3:07 " passes, "3:60" fails on the seconds, and "123:00" fails on
 * the minute digits.
 */
fun isValidDurationText(text: String): Boolean = l.p0(text)

fun buildRequest(url: String, json: String): Request = l.e0(url, json)

/**
 * The default avatar serves as both the loading and the error image.
 */
fun avatarDisplayConfig(): DisplayConfig = l.s0()

fun ShapeableImageView.corner(radius: Float) = l.setCornerRadius(this, radius)

/**
 * Does nothing when the view has no parent or its parent is not a ViewGroup.
 */
fun View.F0() = l.F0(this)

fun View.h0(): Bitmap? = l.h0(this)

/**
 * Records the click under the simple class name of the view's activity, or "" when the view's
 * context is not an Activity.
 */
fun ButtonData.trackClick(view: View) = l.A0(this, view)

/** Leaves the fragment (pops its activity's back stack, or finishes the activity). */
fun Fragment.exitFragment(immediate: Boolean = false) = l.V(this, immediate, 0)

/**
 * V, navigateBack and pop all call exitFragment without immediate. l.V does nothing when the
 * fragment has no activity or its state is already saved.
 */
fun Fragment.V() = exitFragment()

fun Fragment.navigateBack() = exitFragment()

fun Fragment.pop() = exitFragment()

// ---- null handling

/** Runs [block] on this when it is not null; tells which case happened. */
@JvmName("l0Receiver")
inline fun <T> T?.l0(block: T.() -> Unit): BooleanExt<T> {
    // A null receiver gives Otherwise without running the block. The JvmName keeps this apart from
    // the top-level l0, which would otherwise have the same JVM signature.
    if (this == null) return Otherwise
    block()
    return WithData(this)
}

/**
 * Here the block gets the value as a parameter rather than as its receiver.
 */
fun <T> l0(value: T?, block: (T) -> Unit): BooleanExt<T> = l.l0(value, block)

inline fun <T> T?.ifNotNull(block: T.() -> Unit) {
    // Unlike l0, this reports nothing back, so the caller cannot tell whether the block ran.
    if (this != null) block()
}

inline fun <T> T?.ifNonNull(block: T.() -> Unit) = ifNotNull(block)

inline fun <T> T?.runOnSuccess(block: T.() -> Unit) = ifNotNull(block)

inline fun <T> T?.withEditable(block: T.() -> Unit) = ifNotNull(block)

inline fun <T> T?.observe(block: T.() -> Unit) = ifNotNull(block)

/** Runs [block] only when this is null. */
inline fun <T> T?.runIfNull(block: () -> Unit) {
    if (this == null) block()
}

/**
 * Same as runIfNull.
 */
inline fun <T> T?.m0(block: () -> Unit) = runIfNull(block)

// ---- dialogs

fun Context.X0(builder: MessageDialogBuilder.() -> Unit): Dialog = l.X0(this, builder)

/**
 * The sheet is dismissed before onItemClick runs, and the cancel row only dismisses it.
 */
fun Context.V0(builder: DialogBuilder.() -> Unit): Dialog = l.V0(this, builder)

fun Context.I0(builder: ConfirmDeleteDialog.() -> Unit): AIChatDelDialog = l.I0(this, builder)

/**
 * The options are filled before the AIMusicMoreDialog is built, and the dialog is returned already
 * shown.
 */
internal fun Context.N0(item: AIMusicItemData, fromList: Boolean, builder: MoreDialogState.() -> Unit): AIMusicMoreDialog =
    l.N0(this, item, fromList, builder)

internal fun Context.O0(item: AIMusicItemData, builder: ItemMenuState.() -> Unit): AIMusicShareDialog =
    l.O0(this, item, builder)

/** Android version checks. */
object SdkVersionUtils {
    // Same check as AppContextHolder.isSdkAtLeast: SDK_INT is at least api.
    @JvmStatic
    fun isAtLeast(api: Int): Boolean = l.D(api)
}
