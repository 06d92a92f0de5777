/*
 * Gives Java and Kotlin callers static, descriptively named entry points to the helpers of l.
 * Every method except getAppContext and getSystemProperty forwards to l, so behaviour changes
 * belong there. getSystemProperty reads the platform property itself, by reflection.
 */
package cn.belnoro.android

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.app.base.widget.dialog.DialogBuilder
import com.blankj.utilcode.util.Utils
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatDelDialog
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatModifyNameDialog
import com.calnovio.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.calnovio.mainapp.aichat.presentation.dialog.InputDialog
import com.google.android.material.imageview.ShapeableImageView
import java.io.File

/**
 * The application context and the shared helpers of [l] under descriptive names.
 */
object AppContextHolder {

    @JvmStatic
    fun getAppContext(): Context = Utils.getApp()

    /**
     * Both dpToPx and dp2px go through l.Q, which hands the dp to SizeUtils as a float and returns
     * whole pixels.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = l.Q(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = l.Q(dp)

    /**
     * Not rounded: 1.5 dp at density 3.0 gives 4.5 px.
     */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = l.dpToPxFloat(dp)

    /**
     * Resolves against the application context, while getColor below uses the view's own context.
     */
    @JvmStatic
    fun resolveColor(@ColorRes colorRes: Int): Int = l.resolveColor(colorRes)

    @JvmStatic
    fun getColor(view: View, @ColorRes colorRes: Int): Int = l.a0(view, colorRes)

    @JvmStatic
    fun setCornerRadius(imageView: ShapeableImageView, radius: Float) = l.setCornerRadius(imageView, radius)

    /**
     * SDK_INT compared with api: on an API 34 device, 34 gives true and 35 false.
     */
    @JvmStatic
    fun isSdkAtLeast(api: Int): Boolean = l.D(api)

    @JvmStatic
    fun formatTimestamp(timeMillis: Long): String = l.f0(timeMillis)

    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File? = l.c1(context, uri)

    /** Offers the back press to the fragment's shown children; true when one of them took it. */
    @JvmStatic
    fun dispatchBackPressed(fragment: Fragment): Boolean = l.j0(fragment.childFragmentManager)

    @JvmStatic
    fun handleApiError(error: ApiErrorException?, block: (Int, String) -> Unit) = l.handleApiError(error, block)

    @JvmStatic
    fun <T> ifNotNull(value: T?, block: (T) -> Unit) = l.k0(value, block)

    @JvmStatic
    fun <T> runWithPlans(value: T?, block: (T) -> Unit) = l.k0(value, block)

    /** A system property (getprop), or [default] when it is not set or cannot be read. */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getSystemProperty(key: String, default: String): String = try {
        // Any failure in the lookup or the call lands in the catch and yields default, and so does
        // a null result.
        val clazz = Class.forName("android.os.SystemProperties")
        val value = clazz.getMethod("get", String::class.java, String::class.java).invoke(null, key, default) as String?
        value ?: default
    } catch (e: Exception) {
        default
    }

    /** A bottom sheet list dialog, shown. */
    @JvmStatic
    fun showDialog(context: Context, builder: DialogBuilder.() -> Unit): Dialog = l.V0(context, builder)

    /**
     * The builder fills the ConfirmDeleteDialog options before the AIChatDelDialog is built, and
     * that dialog comes back already shown.
     */
    @JvmStatic
    fun showConfirmDeleteDialog(context: Context, builder: ConfirmDeleteDialog.() -> Unit): AIChatDelDialog =
        l.I0(context, builder)

    @JvmStatic
    fun showInputDialog(context: Context, builder: InputDialog.() -> Unit): AIChatModifyNameDialog =
        l.J0(context, builder)
}
