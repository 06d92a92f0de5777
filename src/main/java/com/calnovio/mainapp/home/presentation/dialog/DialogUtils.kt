/*
 * Collects unrelated top-level helpers, exposed to Java as the static class DialogUtils. They
 * cover precondition checks that throw, JSBridge error-response builders, and helpers that build
 * and show purchase, model and queue dialogs. Others cover paid-access and subscription checks
 * read from AppContext, fragment factories that pack Bundle arguments, color and dp math, and a
 * recursive FFT. The file's only state is two global flags; the learning-center helpers share the
 * stored counter "learning_center_show_count", and the paid-access and badge helpers read the
 * stored "common_config" entity. Each dialog helper runs the caller's lambda on a builder first,
 * then constructs the dialog from it and shows it.
 */
@file:JvmName("DialogUtils")

package com.calnovio.mainapp.home.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.learning.LearningConfigDataCache
import com.calnovio.mainapp.setting.distribution.DistributionFragment
import com.calnovio.mainapp.setting.lingli.LingliBuyFragment
import com.calnovio.mainapp.setting.lingli.LingliHistoryFragment
import com.calnovio.mainapp.aichat.presentation.dialog.ConfigDataTypeToken
import com.calnovio.mainapp.widget.dialog.BuyVipTipDialog
import com.calnovio.mainapp.widget.dialog.CheckPlanDialog
import com.calnovio.mainapp.widget.dialog.ModelSelectionState
import com.calnovio.mainapp.widget.dialog.MultiModelDialog
import com.calnovio.sysapp.gallery.ImageDetailFragment
import com.talmevo.jsbridge.utils.Utils
import fftlib.Complex
import java.io.Closeable
import java.io.IOException
import org.json.JSONObject
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * A mutable global flag, exposed to Java as a static field of DialogUtils. Nothing in this file
 * reads it.
 */
@JvmField
var debugEnabled = false

/**
 * A second global flag, exposed the same way. It is also not read anywhere in this file.
 */
@JvmField
var verboseEnabled = false

fun requireNonNullObject(obj: Any?) {
    if (obj == null) {
        throw IllegalArgumentException("Object must not be null")
    }
}

fun requireNonNullWithMessage(obj: Any?, message: String) {
    if (obj == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * The identity test covers the case where both are null, so two nulls compare equal. A null
 * against a non-null value is false without calling equals.
 */
fun objectsEqual(a: Any?, b: Any?): Boolean {
    return a === b || (a != null && a == b)
}

/**
 * Returns an empty string when building the JSON throws, so callers receive "" rather than an
 * exception. handlerName is added only for a non-empty handName.
 */
fun packErrorResponse(handName: String = "", responseID: String, code: Int = 1, message: String = "未注册协议"): String {
    var retJSCode = ""
    try {
        val jsonObject = JSONObject()
        jsonObject.put("responseID", responseID)
        if (handName.isNotEmpty())
            jsonObject.put("handlerName", handName)
        // Builds the inner error object by hand with escaped quotes, then stores it as a string
        // inside "error". JSONObject escapes it again on output. With code 0 and message "exit",
        // the stored text is {\"code\":0,\"message\":\"exit\"}.
        val stringBuffer = StringBuffer()
        stringBuffer.append("{")
                    .append("\\\"").append("code").append("\\\"").append(":").append(code).append(",")
                    .append("\\\"").append("message").append("\\\"").append(":").append("\\\"").append(message)
                    .append("\\\"").append("}")
        val data = JSONObject()
        data.put("error", stringBuffer.toString())
        jsonObject.put("responseData", data)
        retJSCode = Utils.buildInvokeJSCodeStr(jsonObject.toString())
    } catch (e: Exception) {
        Log.d("XNG_WebView_JSBridge", StringBuilder().append("packErrorResponse: ").append(e.toString()).toString())
    }
    return retJSCode
}

/**
 * The JS call that tells the H5 page it is being closed: the response for responseID carries code 0
 * and the message "exit".
 */
fun packExitResponse(responseID: String): String {
    return packErrorResponse(responseID = responseID, code = 0, message = "exit")
}

/**
 * The caller's lambda configures the CheckPlanDialog before BuyVipTipDialog is built from it, so
 * settings such as the dismiss callback are in place before show().
 */
fun showBuyVipTipDialog(context: Context, builder: CheckPlanDialog.() -> Unit) {
    val dialogBuilder = CheckPlanDialog(context).apply(builder)
    BuyVipTipDialog(dialogBuilder).apply {
        setCanceledOnTouchOutside(true)
        show()
    }
}

/**
 * The buy-VIP dialog opened from the user center; onDismiss runs when it closes (to refresh the
 * user after a purchase).
 */
fun showBuyVipDialogFromMain(context: Context, onDismiss: () -> Unit) {
    showBuyVipTipDialog(context) {
        setOnDismiss(onDismiss)
    }
}

/**
 * Checks are ordered, and the first match decides. Logged-out users get false. Then
 * boughtIntegral, or a stored config with lingliNewSwitch true, grants access. Otherwise
 * subscriptionStatus must be at least 3, so statuses 3, 4 and 5 pass while a missing status counts
 * as 0.
 */
fun hasPaidAccess(): Boolean {
    if (!AppContext.appDataSource().userLogined()) {
        return false
    }
    val user = AppContext.appDataSource().user()
    if (user.boughtIntegral) {
        return true
    }
    val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", ConfigDataTypeToken().type)
    if (configData?.setting?.lingliNewSwitch == true) {
        return true
    }
    if (user.subscriptions == null) {
        return false
    }
    val subscribed = user.subscriptions?.subscriptionStatus ?: 0
    return subscribed >= 3
}

/**
 * Returns the shown dialog so the caller can dismiss it later.
 */
fun showMultiModelDialog(context: Context, builder: ModelSelectionState.() -> Unit): Dialog {
    val modelSelectionState = ModelSelectionState(context).apply(builder)
    val dialog = MultiModelDialog(modelSelectionState)
    dialog.show()
    return dialog
}

fun showQueueFullDialog(context: Context, tipContent: SpannableStringBuilder, builder: QueueFullDialogBuilder.() -> Unit): QueueFullDialog {
    val dialogBuilder = QueueFullDialogBuilder(context, tipContent).apply(builder)
    val dialog = QueueFullDialog(dialogBuilder)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    return dialog
}

fun showQueueFullTipDialog(context: Context, content: SpannableStringBuilder, builder: QueueFullTipDialogBuilder.() -> Unit): QueueFullTipDialog {
    val dialogBuilder = QueueFullTipDialogBuilder(context, content).apply(builder)
    val dialog = QueueFullTipDialog(dialogBuilder)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    return dialog
}

/**
 * With needBind true the badge is always hidden. Otherwise it shows once the stored count reaches
 * 3, loading the red-package image from the cached config when that config exists. With nothing
 * stored, the count reads as 1 and the badge stays hidden.
 */
fun setLearningCenterBadge(iv: ImageView, needBind: Boolean = false) {
    if (!needBind) {
        val storageManager = AppContext.storageManager()
        val count = storageManager.stableStorage().getInt("learning_center_show_count", 1)
        if (count >= 3) {
            val data = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", LearningConfigDataCache().type)
            data?.let {
                ImageLoader.getInstance().display(iv, it.learning.red_package_url)
            }
        }
        iv.setVisibleOrGone(count >= 3)
    } else {
        iv.setGone()
    }
}

/**
 * Starts from 0 when nothing is stored. After three calls the stored value is 3, and
 * setLearningCenterBadge then shows the badge.
 */
fun incrementLearningCenterShowCount() {
    val count = AppContext.storageManager().stableStorage().getInt("learning_center_show_count", 0)
    AppContext.storageManager().stableStorage().putInt("learning_center_show_count", count + 1)
}

/**
 * The message names the class through canonicalName, for example "com.x.Foo must be set".
 */
fun <T> requireSet(obj: T, clazz: Class<T>) {
    if (obj == null)
        throw IllegalStateException(clazz.canonicalName + " must be set")
}

/**
 * Throws IllegalStateException with errorMessage when expression is false (the precondition check
 * the Hilt bases run in onAttach).
 */
fun checkState(expression: Boolean, errorMessage: String) {
    if (!expression) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * The template is formatted only on failure, so passing arguments costs no formatting when the
 * check passes.
 */
fun checkStateFormat(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
    }
}

/**
 * Only IOException is caught and printed; any other exception thrown by close() still propagates.
 * A null closeable does nothing.
 */
fun closeQuietly(closeable: Closeable?) {
    closeable?.let {
        try {
            it.close()
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
    }
}

/**
 * Each ARGB channel moves linearly from color1 to color2 by the clamped ratio, truncating toward
 * zero. At ratio 0.5, red 0→255 gives 0+(255*0.5→127)=127, and red 255→0 gives
 * 255+(-127.5→-127)=128. A ratio of 2 is clamped to 1 and yields color2.
 */
fun blendColors(@ColorInt color1: Int, @ColorInt color2: Int, ratio: Float): Int {
    val ratio1stLimited = clampFloat(ratio, 0.0f, 1.0f)
    val a1 = Color.alpha(color1)
    val a2 = Color.alpha(color2)
    val a3 = ((a2 - a1) * ratio1stLimited).toInt() + a1
    val r1 = Color.red(color1)
    val r2 = Color.red(color2)
    val r3 = ((r2 - r1) * ratio1stLimited).toInt() + r1
    val g1 = Color.green(color1)
    val g2 = Color.green(color2)
    val g3 = ((g2 - g1) * ratio1stLimited).toInt() + g1
    val b1 = Color.blue(color1)
    val b2 = Color.blue(color2)
    val b3 = ((b2 - b1) * ratio1stLimited).toInt() + b1
    return Color.argb(a3, r3, g3, b3)
}

/**
 * Truncates instead of rounding. At density 2.625, 3dp gives 7.875→7, while contextDpToPx gives 8.
 */
fun viewDpToPx(view: View, dipValue: Int): Int {
    val scale = view.context.resources.displayMetrics.density
    return (dipValue * scale).toInt()
}

fun dipToPxOfView(view: View, dipValue: Int): Int {
    return contextDpToPx(view.context, dipValue)
}

/**
 * Adds 0.5 before truncating, so positive values round to nearest. At density 2.625, 3dp becomes
 * 8.375→8.
 */
fun contextDpToPx(context: Context, dipValue: Int): Int {
    val scale = context.resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * Reads the text between the first '(' and the first ')' as comma-space separated key=value pairs.
 * "Foo(a=1, b=2, c)" gives {a=1, b=2, c=null}. "a=" also gives a null value, because the trailing
 * empty piece is dropped. Pairs must be separated by exactly ", ".
 */
fun parseParamMap(input: String): Map<String, String?>? {
    val map = HashMap<String, String?>()

    val beginIndex = input.indexOf("(")
    val endIndex = input.indexOf(")")
    //得到括号内的参数串
    val paramStr = input.substring(beginIndex + 1, endIndex)
    val elements = paramStr.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (element in elements) {
        val parts = element.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val key = parts[0].trim { it <= ' ' }
        var value: String? = null
        if (parts.size > 1)
            value = parts[1].trim { it <= ' ' }
        map[key] = value
    }
    return map
}

/**
 * A recursive radix-2 transform. It splits the input into even- and odd-indexed halves, transforms
 * each, and combines them with the twiddle factor w_k. A single element returns a one-element
 * copy. Any odd length above 1 throws IllegalArgumentException.
 */
fun fft(a: Array<Complex>): Array<Complex> {
    val n = a.size
    if (n == 1) {
        return arrayOf(a[0])
    } else if (n % 2 != 0) {
        throw IllegalArgumentException("n is not a power of 2")
    }

    val even = Array(n/2) { a[it * 2] }
    val even_ = fft(even) // fft常数项
    // Reuses the even array for the odd-indexed elements. even_ is a separate array returned by
    // the recursive call, so overwriting the input does not alter it.
    for (k in 0 until n/2) {
        even[k] = a[k * 2 + 1]
    }
    val odd = fft(even) // fft一次项
    // Filled with a[0] only to create the array; the loop below overwrites every slot, k and k+n/2
    // for each k below n/2.
    val y = Array(n) { a[0] }
    for (k in 0 until n/2) {
        // For n=4 and k=1 the angle is -π/2, so w_1 = (0, -1). y[1] = E[1] + w_1·O[1] and y[3] =
        // E[1] − w_1·O[1].
        val complex = -2 * k * PI / n
        val wk = Complex(cos(complex), sin(complex)) // w_k = e^(-2*k*pi/n*i)
        y[k] = even_[k] + wk * odd[k]
        y[k + n/2] = even_[k] - wk * odd[k]
    }
    return y
}

/**
 * Casts the holder itself when it is a generated component; otherwise it casts the component that
 * its manager produces. A null holder reaches the else branch and throws NullPointerException from
 * !! while building the message.
 */
fun <T> resolveComponent(componentHolder: Any?, clazz: Class<T>): T {
    return if (componentHolder is dagger.hilt.internal.GeneratedComponent) {
        clazz.cast(componentHolder)
    } else if (componentHolder is dagger.hilt.internal.GeneratedComponentManager<*>) {
        clazz.cast(componentHolder.generatedComponent())
    } else {
        throw IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        componentHolder!!.javaClass,
                        dagger.hilt.internal.GeneratedComponent::class.java,
                        dagger.hilt.internal.GeneratedComponentManager::class.java
                )
        )
    }
}

/**
 * The prefix is prepended directly to the key, so distinct prefixes keep separate flags. The flag
 * reads false when never stored.
 */
fun isCommunityGuideDialogShown(prefix: String): Boolean {
    return AppContext.storageManager().stableStorage().getBoolean("${prefix}is_community_guide_dialog_show", false)
}

fun checkNotTrue(expression: Boolean, errorMessage: String) {
    if (expression) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * True only for status exactly 5. A null subscriptions object returns false.
 */
fun isSubscriptionStatus5(): Boolean {
    val user = AppContext.appDataSource().user()
    if (user.subscriptions == null) {
        return false
    }
    return (user.subscriptions?.subscriptionStatus == 5)
}

/**
 * Accepts 1, the range 2000..89999, and anything from 900000 up. 90000 through 899999 is rejected,
 * as are 0, 2 and negatives.
 */
fun isValidCode(code: Int): Boolean {
    return code == 1 || code in 2000 until 90000 || code >= 900000
}

fun isNullOrEmpty(sequence: CharSequence?): Boolean {
    return sequence == null || sequence.isEmpty()
}

fun checkArgumentTrue(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException("Must be true")
    }
}

fun checkArgumentWithMessage(expression: Boolean, errorMessage: String) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * True only for status 3 or 5. Status 4 is excluded here, although hasPaidAccess accepts it.
 */
fun isSubscriptionActive(): Boolean {
    val user = AppContext.appDataSource().user()
    if (user.subscriptions == null) {
        return false
    }
    if (user.subscriptions?.subscriptionStatus == 3 || user.subscriptions?.subscriptionStatus == 5) {
        return true
    }
    return false
}

fun newDistributionFragment(url: String, openDistribution: Boolean): DistributionFragment {
    return DistributionFragment().apply {
        arguments = bundleOf("url" to url, "openDistribution" to openDistribution)
    }
}

fun newImageDetailFragment(url: String?, url_thumb: String?, index: Int): ImageDetailFragment {
    return ImageDetailFragment().apply {
        arguments = bundleOf("url" to url, "url_thumb" to url_thumb, "index" to index)
    }
}

/**
 * Every argument is stored under a key with the "lingli_" prefix; voiceKey is stored as
 * "lingli_voice_key".
 */
fun newLingliBuyFragment(url: String, isUserCenter: Boolean, key: String, contentType: String, iswarn: Boolean, voiceKey: String): LingliBuyFragment {
    return LingliBuyFragment().apply {
        arguments = bundleOf("lingli_url" to url, "lingli_isUserCenter" to isUserCenter, "lingli_key" to key, "lingli_voice_key" to voiceKey, "lingli_contentType" to contentType, "lingli_iswarn" to iswarn)
    }
}

fun newLingliHistoryFragment(url: String): LingliHistoryFragment {
    return LingliHistoryFragment().apply {
        arguments = bundleOf("lingli_url" to url)
    }
}

fun checkNotEmpty(string: String?) {
    if (string == null || string.isEmpty()) {
        throw IllegalArgumentException("String must not be empty")
    }
}

fun checkNotEmptyWithMessage(string: String?, errorMessage: String) {
    if (string == null || string.isEmpty()) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Returns lowerBound when n is below it, and upperBound when n is above it. NaN fails both
 * comparisons and is returned unchanged.
 */
fun clampFloat(n: Float, lowerBound: Float, upperBound: Float): Float {
    var value = n
    if (value < lowerBound) {
        value = lowerBound
    } else if (value > upperBound) {
        value = upperBound
    }
    return value
}

/**
 * Same clamping as clampFloat for Int. With lowerBound above upperBound, a value below lowerBound
 * returns lowerBound, because that check runs first.
 */
fun clampInt(n: Int, lowerBound: Int, upperBound: Int): Int {
    var value = n
    if (value < lowerBound) {
        value = lowerBound
    } else if (value > upperBound) {
        value = upperBound
    }
    return value
}
