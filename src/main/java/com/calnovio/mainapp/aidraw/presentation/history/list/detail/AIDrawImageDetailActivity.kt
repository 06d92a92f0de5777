/*
 * Shows one generated drawing full screen, with the record, a gallery type and a load flag passed
 * in as intent extras. onCreate reads these extras before calling super.onCreate. initView loads
 * the image into a zoomable view through a Glide target from the detail view model. When asked, it
 * also fetches a fresh copy of the record and binds the views again. setupViews wires the
 * favorite, download, two share buttons and an information panel to the current drawWorks, so
 * every action uses the record bound last. The panel is closed by a mask touch, a copy action or
 * re-creation, and the tipsShown flag keeps these in step.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.toArrayList
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.utils.TimeUtils
import com.app.base.widget.dialog.ToastUtil
import com.bumptech.glide.Glide
import cn.belnoro.android.l
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.aidraw.data.ImgUrlData
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_image_detail.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/app_main/ai_draw_detail")
class AIDrawImageDetailActivity : Hilt_AIDrawImageDetailActivity() {

    @Inject
    lateinit var mainNavigator: AppNavigator

    companion object {
        /**
         * Passed unchanged as the flag argument of every favoriteDraw call.
         */
        const val defaultFlag = 0
    }

    /**
     * Set from the intent in onCreate. Only the value 2 shows the favorite and information
     * buttons; any other value, including the default 0, hides them.
     */
    private var galleryType = 0

    /**
     * Set by the information button click, then read and cleared by the mask's delayed check.
     */
    private var tipsShown = false

    private val detailViewModel by viewModels<AIImageDetailViewModel>()

    private val drawViewModel by viewModels<AIDrawViewModel>()

    /**
     * Replaced in onCreate by the parcelable extra, which can leave it null; when null, setupViews
     * binds none of the record-dependent buttons.
     */
    private var drawWorks: AIDrawWorks? = AIDrawWorks()

    /**
     * When false, initView keeps the record passed in and skips fetching the latest one.
     */
    private var needLoad = true

    override fun getLayoutId() = R.layout.activity_image_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        imgDetailNav.apply {
            setLeftVisible(true)
            title = ""
            setBarBackgroundColor(Color.TRANSPARENT)
            setLeftIcon(R.drawable.icon_left_back_alpha)
            setLeftClickListener(ImageDetailClickListener(this@AIDrawImageDetailActivity))
        }

        setupViews()
        showLoading()
        // The target's callback dismisses the loading indicator shown just above.
        val imageTarget = detailViewModel.loadTarget(ivGallery) { dismissLoading() }
        if (ivGallery != null) {
            val reqBuilder =
                Glide.with(this).load(drawWorks?.imgUrl).thumbnail(Glide.with(this).load(drawWorks?.imgUrl))
            reqBuilder.into(imageTarget)
            if (needLoad) {
                val works = drawWorks
                // An empty messageId leaves nothing to look up, so the passed-in record is kept as
                // is.
                if (works != null && works.messageId.isNotEmpty()) {
                    drawViewModel.loadWorksDraw("", "", works.messageId, works.favorite) {
                        it?.run {
                            // Only the first returned item is used. setupViews runs again so every
                            // click handler is rebound to this new object instead of the one from
                            // the intent.
                            drawWorks = items[0] as AIDrawWorks
                            setupViews()
                        }
                    }
                }
            }
        }
        // Apart from the image-load callback, this observer holds the only dismissLoading call in
        // the activity. The loading shown while sharing therefore stays up until something posts
        // on this channel.
        LiveBusHolder.EventChannelBus
            .channel("receiver_dismiss_dialog")
            .observe(this, Observer<Any?> {
                dismissLoading()
            })
    }

    /**
     * Returning true claims every touch on the view it is set on, so taps inside the tips panel
     * are not handed on to views behind it.
     */
    private object ConsumeTouchListener : View.OnTouchListener {

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * Resets the panel to closed: clears tipsShown, hides the panel and its arrow, and puts the
     * information icon back to its unselected image.
     */
    private fun hideTips() {
        tipsShown = false
        tipsContainer.setGone()
        ivDownArrow.setGone()
        ivInformation.setImageResource(R.drawable.ic_information_n)
    }

    /**
     * Runs at start and again after a fresh record loads. Each run replaces the click listeners,
     * so every button acts on the latest drawWorks.
     */
    private fun setupViews() {
        ivGallery.setMaxScale(15f)
        ivGallery.setZoomEnabled(true)
        ivGallery.setMinimumScaleType(3)
        drawWorks?.apply {
            val collected = favorite
            ivFavorite.setImageResource(if (collected) R.drawable.ic_ai_favorite_s else R.drawable.ic_ai_favorite_n)
            ivFavorite.onDebouncedClick {
                // Computed from the current flag at click time; the record itself changes only in
                // the callback.
                val newFavorite = !this.favorite
                drawViewModel.favoriteDraw(newFavorite, defaultFlag, messageId) {
                    // The flag changes only when the server accepted the new state.
                    if (it?.succeed == true) {
                        this.favorite = newFavorite
                    }
                    // The icon is set again on both outcomes, so after a failure it still shows
                    // the unchanged state.
                    ivFavorite.setImageResource(if (this.favorite) R.drawable.ic_ai_favorite_s else R.drawable.ic_ai_favorite_n)
                    if (it?.succeed == true) {
                        // On success the same updated record is posted both as a work update and
                        // on the favorite detail channel.
                        AIDrawLiveBus.postWorkUpdate(this)
                        AIDrawLiveBus.channel("receiver_ai_draw_img_detail_favorite")
                            .postValue(this)
                    } else if (it != null && it.errorMsg.isNotEmpty()) {
                        ToastUtil.show(it.errorMsg)
                    } else {
                        ToastUtil.show("收藏失败")
                    }
                }
            }
            ivDownload.onDebouncedClick {
                DownloadMaterial(this@AIDrawImageDetailActivity).requestDownload(this.imgUrl)
            }
            ivCircle.onDebouncedClick {
                // The is_first_share preference defaults to true, so the first share shows a
                // confirmation dialog. Only accepting it stores false, after which shares start at
                // once.
                if (AppContext.accessor.storageManager.stableStorage().getBoolean("is_first_share", true)) {
                    l.X0(this@AIDrawImageDetailActivity) {
                        buttonText = "温馨提示"
                        message = "分享将跳转微信APP(同意后将不再提醒)"
                        setPositiveText("同意")
                        setPositiveListener {
                            AppContext.accessor.storageManager.stableStorage()
                                .putBoolean("is_first_share", false)
                            this@AIDrawImageDetailActivity.showLoadingWithMessage("分享中", true, true)
                            // Inside the dialog builder, this refers to the builder, hence the
                            // labelled this@apply to reach the record's imgUrl.
                            detailViewModel.doWxShare(2, this@apply.imgUrl, this@AIDrawImageDetailActivity)
                        }
                    }
                } else {
                    this@AIDrawImageDetailActivity.showLoadingWithMessage("分享中", true, true)
                    detailViewModel.doWxShare(2, this.imgUrl, this@AIDrawImageDetailActivity)
                }
            }
            // Same flow as the button above, but passes 1 instead of 2 as the first doWxShare
            // argument.
            ivFriend.onDebouncedClick {
                if (AppContext.accessor.storageManager.stableStorage().getBoolean("is_first_share", true)) {
                    l.X0(this@AIDrawImageDetailActivity) {
                        buttonText = "温馨提示"
                        message = "分享将跳转微信APP(同意后将不再提醒)"
                        setPositiveText("同意")
                        setPositiveListener {
                            AppContext.accessor.storageManager.stableStorage()
                                .putBoolean("is_first_share", false)
                            this@AIDrawImageDetailActivity.showLoadingWithMessage("分享中", true, true)
                            detailViewModel.doWxShare(1, this@apply.imgUrl, this@AIDrawImageDetailActivity)
                        }
                    }
                } else {
                    this@AIDrawImageDetailActivity.showLoadingWithMessage("分享中", true, true)
                    detailViewModel.doWxShare(1, this.imgUrl, this@AIDrawImageDetailActivity)
                }
            }
            ivInformation.onDebouncedClick {
                // If this runs within 100 ms of a mask touch-down, the mask's delayed check sees
                // the flag and does not hide the panel this click just toggled.
                tipsShown = true
                tipsContainer.apply {
                    // The panel and its arrow are each flipped from their own current visibility.
                    visibility = if (isVisible()) View.GONE else View.VISIBLE
                }
                ivDownArrow.apply {
                    visibility = if (!isVisible()) View.VISIBLE else View.GONE
                }
                tvModel.text = modelName
                // createTime is used as epoch milliseconds and shown as year-month-day only.
                tvCreateTime.text = TimeUtils.formatDate(Date(createTime), "yyyy-MM-dd")
                tvPrompt.apply {
                    text = inputText
                    setVisibleOrGone(inputText.isNotEmpty())
                }
                // The rows come from a copy of paramList, with the seed appended as one more row
                // when it is not empty.
                params.run {
                    if (isNotEmpty()) {
                        paramsView.apply {
                            setVisible()
                            val params = paramList.toArrayList()
                            if (seed.isNotEmpty()) {
                                params.add("种子：$seed")
                            }
                            setData(params)
                        }
                    }
                }
                /**
                 * 引用图
                 */
                val tempList = arrayListOf<String>()
                val imgUrlDataList = arrayListOf<ImgUrlData>()
                // Collects referenced image URLs in first-seen order without duplicates: prompt
                // images always, crefImgUrls and srefImgUrls only for the ImgToImg type.
                promptImgUrl.forEach {
                    if (!tempList.contains(it)) tempList.add(it)
                }
                if (drawType == "ImgToImg") {
                    crefImgUrls.forEach {
                        if (!tempList.contains(it)) tempList.add(it)
                    }
                    srefImgUrls.forEach {
                        if (!tempList.contains(it)) tempList.add(it)
                    }
                }
                // Each unique URL gets one entry whose quoteContent names every list it came from.
                // For example, ImgToImg with promptImgUrl [a], crefImgUrls [a, b] and srefImgUrls
                // [b] gives a with [all, role] and b with [role, style]. Other types add no tags.
                if (tempList.isNullOrEmpty().not()) {
                    for (tempInfo in tempList) {
                        val imgUrlData = ImgUrlData(tempInfo)
                        if (drawType == "ImgToImg") {
                            if (promptImgUrl.contains(tempInfo)) imgUrlData.quoteContent.add("all")
                            if (crefImgUrls.contains(tempInfo)) imgUrlData.quoteContent.add("role")
                            if (srefImgUrls.contains(tempInfo)) imgUrlData.quoteContent.add("style")
                        }
                        imgUrlDataList.add(imgUrlData)
                    }
                    val data = ContentData(imgUrlDataList)
                    cardPromptImgList.apply {
                        setVisible()
                        bind(data)
                    }
                } else {
                    // With no referenced images the card is hidden.
                    cardPromptImgList.setGone()
                }
                tvCopySeed.apply {
                    setVisibleOrGone(seed.isNotEmpty())
                    // Each copy or re-create action also closes the panel through hideTips.
                    onDebouncedClick {
                        ToastUtil.show("种子已复制")
                        ClipboardUtils.copyText(seed)
                        hideTips()
                    }
                }
                tvCopyTips.onDebouncedClick {
                    ToastUtil.show("提示词已复制")
                    // Copies prompt, a different field from the inputText shown in tvPrompt.
                    ClipboardUtils.copyText(prompt)
                    hideTips()
                }
                tvReCreate.onDebouncedClick {
                    // Passes the record itself so reDraw can build the draw-screen bundle from it.
                    reDraw(messageId, this)
                    hideTips()
                }
                // The icon follows the panel state after the toggle above: selected while open,
                // unselected while closed.
                ivInformation.setImageResource(if (tipsContainer.isVisible()) R.drawable.ic_information_s else R.drawable.ic_information_n)
            }
            // These two buttons are shown only for gallery type 2.
            ivInformation.setVisibleOrGone(galleryType == 2)
            ivFavorite.setVisibleOrGone(galleryType == 2)
        }
        tipsContainer.setOnTouchListener(ConsumeTouchListener)
        // Returns false, so the mask never claims the gesture and the touch carries on as usual.
        tvMask.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                lifecycleScope.launch {
                    // Waits 100 ms so a panel toggle from the same gesture can set tipsShown
                    // first. If none did, the panel closes, and the flag is cleared either way for
                    // the next touch.
                    delay(100)
                    if (!tipsShown) {
                        hideTips()
                    }
                    tipsShown = false
                }
            }
            return@OnTouchListener false
        })
    }

    /**
     * Fetches image info for messageId asynchronously, then opens the draw screen with a bundle
     * built from the record and that info attached as autoSendData.
     */
    private fun reDraw(messageId: String, draw: AIDrawWorks) {
        drawViewModel.getImgInfo(messageId) {
            val bundle = draw.toAIDrawBundleData()
            bundle.autoSendData = it
            mainNavigator.openAiDraw(bundle)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Zero animations remove the exit transition, matching the one removed on entry in
        // onCreate.
        overridePendingTransition(0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Waits 50 ms before resetting zoom and centring, so the reset runs after the
        // configuration change has been handed to the views rather than during it.
        lifecycleScope.launch {
            delay(50)
            ivGallery.resetScaleAndCenter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (l.D(Build.VERSION_CODES.KITKAT_WATCH)) {
            // Immersive sticky full screen: the layout extends under the status and navigation
            // bars, both bars are hidden, and they come back only briefly on a swipe.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // Extras are read before super.onCreate, so any setup run from it sees drawWorks,
        // galleryType and needLoad already set from the intent.
        drawWorks = intent.getParcelableExtra("ai_draw_data_workd")
        galleryType = intent.getIntExtra("ai_draw_data_gallery_type", 0)
        needLoad = intent.getBooleanExtra("ai_draw_data_need_load", true)
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }
}
