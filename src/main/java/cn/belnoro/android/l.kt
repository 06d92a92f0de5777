package cn.belnoro.android

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseFragment
import com.android.base.imageloader.DisplayConfig
import com.android.base.utils.common.BooleanExt
import com.android.base.utils.common.Otherwise
import com.android.base.utils.common.WithData
import com.app.base.linker.Data
import com.app.base.linker.WXCallBack
import com.app.base.statistical.EventTracker
import com.app.base.widget.dialog.BottomSheetDialogAdapter
import com.app.base.widget.dialog.ConfirmDialog
import com.app.base.widget.dialog.DialogBuilder
import com.app.base.widget.dialog.MessageDialogBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.calnovio.common.xlog.XngLogger
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aichat.presentation.assistant.AssistantChatFragment
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatDelDialog
import com.calnovio.mainapp.aichat.presentation.dialog.AIChatModifyNameDialog
import com.calnovio.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.calnovio.mainapp.aichat.presentation.dialog.InputDialog
import com.calnovio.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.calnovio.mainapp.aichat.presentation.newchat.NewChatFragment
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.aidraw.data.DrawCategoryData
import com.calnovio.mainapp.aidraw.dialog.SelectedImgDialog
import com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawWorksListFragment
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.dialog.AIMusicCreateDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicCreateDialogState
import com.calnovio.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicDialogContext
import com.calnovio.mainapp.aimusic.dialog.AIMusicMoreDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicShareDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicStyleDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadFileBuilder
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadLocalDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordBuilder
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordDialog
import com.calnovio.mainapp.aimusic.dialog.DetailDialogState
import com.calnovio.mainapp.aimusic.dialog.ItemMenuState
import com.calnovio.mainapp.aimusic.dialog.MoreDialogState
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.aivideo.dialog.AIVideoCreateBuilder
import com.calnovio.mainapp.aivideo.dialog.AIVideoExtendDialog
import com.calnovio.mainapp.aivideo.dialog.AIVideoShareBuilder
import com.calnovio.mainapp.aivideo.dialog.AIVideoShareDialog
import com.calnovio.mainapp.bindPhone.BindTelephoneFragment
import com.calnovio.mainapp.bindPhone.OneKeyBindFragment
import com.calnovio.mainapp.home.presentation.dialog.GuidePraiseDialog
import com.calnovio.mainapp.home.presentation.dialog.GuidePraiseDialogBuilder
import com.calnovio.mainapp.main.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's shared helper functions (sizes, colours, strings, null handling, fragment and dialog
 * factories, logging output). The same functions are also reachable by name as the top-level
 * functions of this package (Helpers.kt) and through [AppContextHolder].
 */
object l {

    // ---------------------------------------------------------------- sizes

    /** dp to px. */
    @JvmStatic
    fun Q(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

    /** dp to px for a fractional dp value. */
    @JvmStatic
    fun P(dp: Float): Int = SizeUtils.dp2px(dp)

    /** dp to px, kept fractional. */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Utils.getApp().resources.displayMetrics.density

    // ---------------------------------------------------------------- colours, strings, sdk

    @JvmStatic
    fun Z(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun a0(view: View, @ColorRes colorRes: Int): Int = Z(view.context, colorRes)

    @JvmStatic
    fun b0(fragment: Fragment, @ColorRes colorRes: Int): Int = Z(fragment.requireContext(), colorRes)

    @JvmStatic
    fun c0(holder: RecyclerView.ViewHolder, @ColorRes colorRes: Int): Int = a0(holder.itemView, colorRes)

    /** A colour of the app's resources. */
    @JvmStatic
    fun resolveColor(@ColorRes colorRes: Int): Int = Z(Utils.getApp(), colorRes)

    @JvmStatic
    fun g0(@StringRes stringRes: Int): String = Utils.getApp().getString(stringRes)

    /** Whether the device runs [api] or newer. */
    @JvmStatic
    fun D(api: Int): Boolean = Build.VERSION.SDK_INT >= api

    /** The activity on top of the task. */
    @JvmStatic
    fun d0(): Activity = ActivityUtils.getTopActivity()
        ?: throw IllegalStateException("no activity is running")

    /** Glide for the context. */
    @JvmStatic
    fun d1(context: Context): RequestManager = Glide.with(context)

    /** A tag for requests made by [owner], unique per class. */
    @JvmStatic
    fun q0(owner: Any): String = owner.javaClass.name

    /** Current time as text, usable in local ids. */
    @JvmStatic
    fun f0(timeMillis: Long): String =
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date(timeMillis))

    // ---------------------------------------------------------------- text checks

    /** Whitespace only (an empty text was tested before). */
    @JvmStatic
    fun n0(text: String): Boolean = text.isBlank()

    /** "m:ss" or "mm:ss" with seconds under 60. */
    @JvmStatic
    fun p0(text: String): Boolean {
        val match = Regex("^(\\d{1,2}):(\\d{2})$").matchEntire(text.trim()) ?: return false
        return match.groupValues[2].toInt() < 60
    }

    /** Streaming text with the AI cursor drawn after it. */
    @JvmStatic
    fun E(text: CharSequence, context: Context): CharSequence {
        val builder = SpannableStringBuilder(text)
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_ai_cursor) ?: return builder
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val start = builder.length
        builder.append(" ")
        builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    // ---------------------------------------------------------------- null handling

    /** Runs [block] with [value] when it is not null; tells which case happened. */
    @JvmStatic
    fun <T> l0(value: T?, block: (T) -> Unit): BooleanExt<T> {
        if (value == null) return Otherwise
        block(value)
        return WithData(value)
    }

    /**
     * Reads a push/deep-link payload (Data.page_url plus biz_info) and hands its parts to
     * [callback]: from/to page, the (URL-safe Base64) hurl, page name, WeChat id and activity info.
     */
    @JvmStatic
    fun l0(data: Data?, callback: WXCallBack) {
        if (data == null) return
        val uri = if (data.page_url.isEmpty()) null else Uri.parse(data.page_url)
        val pageName = uri?.getQueryParameter("apppage").takeUnless { it.isNullOrEmpty() }
            ?: uri?.getQueryParameter("page")
        callback.onWxListener(
            uri?.getQueryParameter("frompage"),
            uri?.getQueryParameter("topage"),
            uri?.getQueryParameter("hurl"),
            pageName,
            uri?.getQueryParameter("wechatid"),
            data.biz_info
        )
    }

    /** Runs [block] with [value] when it is not null. */
    @JvmStatic
    fun <T> k0(value: T?, block: (T) -> Unit) {
        if (value != null) block(value)
    }

    /** Runs [block] only when [value] is null. */
    @JvmStatic
    fun <T> m0(value: T?, block: () -> Unit) {
        if (value == null) block()
    }

    /** Passes the code and message of an API error to [block]; other failures come as -1 and "". */
    @JvmStatic
    fun handleApiError(error: ApiErrorException?, block: (Int, String) -> Unit) {
        if (error == null) block(-1, "") else block(error.code, error.message ?: "")
    }

    // ---------------------------------------------------------------- views, files, requests

    /** Takes the view out of its parent, so it can be added elsewhere. */
    @JvmStatic
    fun F0(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Rounds all corners of the image to [radius] px. */
    @JvmStatic
    fun H0(imageView: ShapeableImageView, radius: Int) = setCornerRadius(imageView, radius.toFloat())

    @JvmStatic
    fun setCornerRadius(imageView: ShapeableImageView, radius: Float) {
        imageView.shapeAppearanceModel =
            imageView.shapeAppearanceModel.toBuilder().setAllCornerSizes(radius).build()
    }

    /** What the view shows, as a bitmap. */
    @JvmStatic
    fun h0(view: View): Bitmap? = ImageUtils.view2Bitmap(view)

    /** Size of the file in bytes. */
    @JvmStatic
    fun a1(file: File): Long = file.length()

    /** The file of a file:// uri. */
    @JvmStatic
    fun b1(uri: Uri): File = File(requireNotNull(uri.path) { "uri has no path: $uri" })

    /** A file holding the content of [uri] (content uris are copied into the cache). */
    @JvmStatic
    fun c1(context: Context, uri: Uri): File? =
        if (uri.scheme == "file") b1(uri) else UriUtils.uri2File(uri)

    /** A POST of the JSON body to [url]. */
    @JvmStatic
    fun e0(url: String, json: String): Request = Request.Builder()
        .url(url)
        .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()

    /** Placeholder and error image for a load. */
    @JvmStatic
    fun T(drawableRes: Int): DisplayConfig =
        DisplayConfig.create().setLoadingPlaceholder(drawableRes).setErrorPlaceholder(drawableRes)

    /** Display of a user's avatar. */
    @JvmStatic
    fun s0(): DisplayConfig = T(R.drawable.ic_default_avatar)

    // ---------------------------------------------------------------- tracking of buttons

    private fun pageOf(view: View): String = (view.context as? Activity)?.javaClass?.simpleName ?: ""

    /** A button came into view. */
    @JvmStatic
    fun z0(data: ButtonData, view: View) {
        EventTracker.track("show", pageOf(view), "button", data.button_name)
    }

    /** A button was clicked. */
    @JvmStatic
    fun A0(data: ButtonData, view: View) {
        EventTracker.track("click", pageOf(view), "button", data.button_name)
    }

    /** A search record was clicked. */
    @JvmStatic
    fun B0(data: ButtonData, view: View) {
        EventTracker.track("click", pageOf(view), "search_record", data.button_name)
    }

    // ---------------------------------------------------------------- button data

    private fun textButtons(texts: List<String>, parentTag: String = ""): ContentData {
        val buttons = texts.map { ButtonData(button_key = it, button_value = it, button_name = it, btnParentTag = parentTag) }
        return ContentData(buttons = listOf(ButtonsListData(list = buttons.toMutableList())))
    }

    /** One row of buttons, one per search text. */
    @JvmStatic
    fun G0(texts: List<String>): ContentData = textButtons(texts)

    /** One row of buttons, one per prompt of the category. */
    @JvmStatic
    fun E0(category: DrawCategoryData): ContentData =
        textButtons(category.prompts.orEmpty().map { it.cn }, category.category_name)

    /**
     * The buttons of a parameter; a button's key is the parameter key and its value the choice.
     * With [nijiDefault] the niji choice starts selected instead of the server default.
     */
    @JvmStatic
    fun C0(params: AIDrawParamsNewParamsData, lineCount: Int, nijiDefault: Boolean): ContentData {
        val buttons = params.buttons.orEmpty().map {
            ButtonData(
                button_key = params.param_key,
                button_value = it.param_value,
                button_name = it.button_name,
                clicked = if (nijiDefault) it.param_value.contains("niji", true) else it.default,
                btnParentTag = params.param_key
            )
        }
        return ContentData(buttons = listOf(ButtonsListData(line_show_count = lineCount, list = buttons.toMutableList())))
    }

    /** The choices of a parameter as buttons keyed by their value (the image sizes). */
    @JvmStatic
    fun D0(params: AIDrawParamsNewParamsData): ContentData {
        val buttons = params.buttons.orEmpty().map {
            ButtonData(button_key = it.param_value, button_value = it.param_value, button_name = it.button_name,
                clicked = it.default, btnParentTag = params.param_key)
        }
        return ContentData(buttons = listOf(ButtonsListData(line_show_count = buttons.size, list = buttons.toMutableList())))
    }

    // ---------------------------------------------------------------- fragments

    /**
     * Leaves the fragment: pops the back stack of its activity, or finishes the activity when
     * the stack is empty. [defaults] bit 1 means "immediate" was not given (false).
     */
    @JvmStatic
    fun V(fragment: Fragment, immediate: Boolean, defaults: Int) {
        val now = if (defaults and 1 != 0) false else immediate
        val activity = fragment.activity ?: return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        if (manager.backStackEntryCount > 0) {
            if (now) manager.popBackStackImmediate() else manager.popBackStack()
        } else {
            activity.finish()
        }
    }

    /** Offers the back press to the shown fragments of [manager], top first; true when one took it. */
    @JvmStatic
    fun j0(manager: FragmentManager): Boolean {
        for (fragment in manager.fragments.asReversed()) {
            if (fragment is BaseFragment && fragment.isAdded && !fragment.isHidden && fragment.onBackPressed()) {
                return true
            }
        }
        return false
    }

    /** Closes the activity without a transition animation. */
    @JvmStatic
    fun X(activity: Activity, enterAnim: Int, exitAnim: Int) {
        activity.finish()
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    /** The chat history page. */
    @JvmStatic
    fun t0(type: Int): Fragment = AIChatHistoryFragment().apply { arguments = bundleOf("page_type" to type) }

    /** The works (gallery) list of AI drawing. */
    @JvmStatic
    fun u0(fromTy: Int, galleryType: Int): Fragment = AIDrawWorksListFragment().apply {
        arguments = bundleOf("ai_draw_data_from_ty" to fromTy, "ai_draw_data_gallery_type" to galleryType)
    }

    /** A chat with an assistant. */
    @JvmStatic
    fun v0(fromTy: Int, modelId: Int, modelName: String?, assistant: android.os.Parcelable?, temperature: Float): Fragment =
        AssistantChatFragment().apply {
            arguments = bundleOf(
                "ai_chat_data_from_ty" to fromTy,
                "ai_chat_data_model_id" to modelId,
                "ai_chat_data_model_name" to modelName,
                "ai_chat_data_assistant_config_msg" to assistant,
                "ai_chat_data_temperature" to temperature
            )
        }

    /** A new chat. */
    @JvmStatic
    fun y0(chatType: String?, prompt: String?, modelId: Int, modelName: String?): Fragment =
        NewChatFragment().apply {
            arguments = bundleOf(
                "ai_chat_data_chat_type" to chatType,
                "ai_chat_data_prompt" to prompt,
                "ai_chat_data_model_id" to modelId,
                "ai_chat_data_model_name" to modelName
            )
        }

    /** Binding by one-key login, for the page that asked for it. */
    @JvmStatic
    fun w0(triggerPage: String?): Fragment =
        OneKeyBindFragment().apply { arguments = bundleOf("trigger_page" to triggerPage) }

    /** Binding by phone number and code. */
    @JvmStatic
    fun x0(fromOneKey: Boolean, triggerPage: String?): Fragment = BindTelephoneFragment().apply {
        arguments = bundleOf("bind_from_one_key" to fromOneKey, "trigger_page" to triggerPage)
    }

    // ---------------------------------------------------------------- dialogs

    /** A message dialog (title, message, negative/positive buttons), shown. */
    @JvmStatic
    fun X0(context: Context, builder: MessageDialogBuilder.() -> Unit): Dialog {
        val options = MessageDialogBuilder(context)
        options.builder()
        return ConfirmDialog(options).apply { show() }
    }

    @JvmStatic
    fun W0(context: Context, builder: MessageDialogBuilder.() -> Unit): Dialog = X0(context, builder)

    @JvmStatic
    fun Y0(fragment: Fragment, builder: MessageDialogBuilder.() -> Unit): Dialog = X0(fragment.requireContext(), builder)

    /** A bottom sheet list (items, cancel row), shown. */
    @JvmStatic
    fun V0(context: Context, builder: DialogBuilder.() -> Unit): Dialog {
        val options = DialogBuilder(context)
        options.builder()
        val dialog = BottomSheetDialog(context)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (options.title.isNotEmpty()) {
            root.addView(TextView(context).apply {
                text = options.title
                gravity = options.gravity
                setTextColor(options.textColor)
                setPadding(0, Q(14), 0, Q(14))
            })
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = BottomSheetDialogAdapter(context, options.items.orEmpty(), options) { position, item ->
            dialog.dismiss()
            options.onItemClick?.invoke(position, item)
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(TextView(context).apply {
            text = options.cancelText
            gravity = Gravity.CENTER
            setTextColor(options.textColor)
            setBackgroundColor(options.itemColor)
            setPadding(0, Q(14), 0, Q(14))
            setOnClickListener { dialog.dismiss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = Q(8) })
        dialog.setContentView(root)
        dialog.setCancelable(options.cancelable)
        options.onViewCreated?.invoke(dialog, list)
        dialog.show()
        return dialog
    }

    /** Confirm deleting something. */
    @JvmStatic
    fun I0(context: Context, builder: ConfirmDeleteDialog.() -> Unit): AIChatDelDialog {
        val options = ConfirmDeleteDialog(context)
        options.builder()
        return AIChatDelDialog(options).apply { show() }
    }

    /** Enter a (new) name. */
    @JvmStatic
    fun J0(context: Context, builder: InputDialog.() -> Unit): AIChatModifyNameDialog {
        val options = InputDialog(context)
        options.builder()
        return AIChatModifyNameDialog(options).apply { show() }
    }

    /** Pick reference images for drawing. */
    @JvmStatic
    fun K0(context: Context, block: (SelectedImgDialog) -> Unit): SelectedImgDialog =
        SelectedImgDialog(context).also {
            block(it)
            it.show()
        }

    /** Praise the app in the store. */
    @JvmStatic
    fun Z0(context: Context, builder: GuidePraiseDialogBuilder.() -> Unit): GuidePraiseDialog {
        val options = GuidePraiseDialogBuilder(context)
        options.builder()
        return GuidePraiseDialog(options).apply { show() }
    }

    @JvmStatic
    internal fun L0(context: Context, item: AIMusicItemData?, viewModel: AIMusicViewModel,
                    builder: AIMusicCreateDialogState.() -> Unit): AIMusicCreateDialog {
        val options = AIMusicCreateDialogState(context, item, viewModel)
        options.builder()
        return AIMusicCreateDialog(options).apply { show() }
    }

    @JvmStatic
    internal fun M0(context: Context, item: AIMusicItemData, viewModel: AIMusicViewModel,
                    builder: DetailDialogState.() -> Unit): AIMusicDetailDialog {
        val options = DetailDialogState(context, item, viewModel)
        options.builder()
        return AIMusicDetailDialog(options).apply { show() }
    }

    @JvmStatic
    internal fun N0(context: Context, item: AIMusicItemData, fromList: Boolean,
                    builder: (MoreDialogState) -> Unit): AIMusicMoreDialog {
        val options = MoreDialogState(context, item, fromList)
        builder(options)
        return AIMusicMoreDialog(options).apply { show() }
    }

    @JvmStatic
    internal fun O0(context: Context, item: AIMusicItemData, builder: (ItemMenuState) -> Unit): AIMusicShareDialog {
        val options = ItemMenuState(context, item)
        builder(options)
        return AIMusicShareDialog(options).apply { show() }
    }

    @JvmStatic
    fun P0(context: Context, config: AIMusicCfgData, fragment: Fragment,
           builder: AIMusicDialogContext.() -> Unit): AIMusicStyleDialog {
        val options = AIMusicDialogContext(context, config, fragment)
        options.builder()
        return AIMusicStyleDialog(options).apply { show() }
    }

    @JvmStatic
    fun Q0(context: Context, uri: Uri, builder: AIMusicUploadFileBuilder.() -> Unit): AIMusicUploadLocalDialog {
        val options = AIMusicUploadFileBuilder(context, uri)
        options.builder()
        return AIMusicUploadLocalDialog(options).apply { show() }
    }

    @JvmStatic
    fun R0(context: Context, viewModel: AIMusicViewModel,
           builder: AIMusicUploadRecordBuilder.() -> Unit): AIMusicUploadRecordDialog {
        val options = AIMusicUploadRecordBuilder(context, viewModel)
        options.builder()
        return AIMusicUploadRecordDialog(options).apply { show() }
    }

    @JvmStatic
    fun S0(context: Context, item: AIVideoItemData, builder: AIVideoCreateBuilder.() -> Unit): AIVideoExtendDialog {
        val options = AIVideoCreateBuilder(context, item)
        options.builder()
        return AIVideoExtendDialog(options).apply { show() }
    }

    @JvmStatic
    fun T0(context: Context, item: AIVideoItemData, builder: AIVideoShareBuilder.() -> Unit): AIVideoShareDialog {
        val options = AIVideoShareBuilder(context, item)
        options.builder()
        return AIVideoShareDialog(options).apply { show() }
    }

    // ---------------------------------------------------------------- push, logging

    /**
     * Vendor push channels (Xiaomi, Huawei, OPPO, vivo, Meizu) register here through Umeng's
     * vendor plugins; this build carries none of them, so messages come through Umeng's own
     * channel only.
     */
    @JvmStatic
    fun Y(application: Application) {
        XngLogger.i("PushManager", "vendor push channels: none in ${application.packageName}")
    }

    /** Writes one log entry (from the planted log tree) at its priority. */
    @JvmStatic
    fun r0(priority: Int, tag: String?, message: String, t: Throwable?) {
        val safeTag = tag ?: "App"
        when (priority) {
            Log.VERBOSE -> XngLogger.v(safeTag, message)
            Log.DEBUG -> XngLogger.d(safeTag, message)
            Log.INFO -> XngLogger.i(safeTag, message)
            Log.WARN -> XngLogger.w(safeTag, message)
            Log.ERROR -> XngLogger.e(safeTag, message)
            else -> XngLogger.f(safeTag, message)
        }
    }
}
