/*
 * Drives the image-based drawing modes of the draw screen, keyed by the view model's
 * drawSelectedType string (TextToImg, ImgToImg, BlendImg or ImgToText). Images from the gallery,
 * from a quoted message or from an incoming quote all pass through addOrRemoveSelectedImg into the
 * view model's selected list. Local images are then uploaded by uploadSingleImg, and the
 * selected-image card, photo buttons and draw button are redrawn from that shared view model
 * state. setDrawType rebuilds the whole bottom panel whenever the mode changes, and applyQuoteImg
 * calls it before adding, so a quoted image always lands in image-to-image mode. canSend blocks
 * sending on per-mode image counts and on unfinished uploads, and it starts any missing uploads
 * itself.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.card.AIDrawCardHelper
import com.calnovio.mainapp.aidraw.card.AIDrawSelectedImg
import com.calnovio.mainapp.aidraw.card.AIDrawSelectedImgListener
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.dialog.AIDrawTypeDialog
import com.calnovio.mainapp.aidraw.dialog.DrawTypeState
import com.calnovio.mainapp.aidraw.dialog.SelectedImgDialog
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.main.R
import logging.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class is open and showDrawTypeDialog is protected open, so a subclass can replace how the
 * mode picker is shown while keeping the selection and upload flow here.
 */
open class AIDrawImgDrawFragment : AIDrawBaseFragment() {
    
    override fun checkDrawType() {
        // Waits 100 ms on the lifecycle scope before applying the incoming draw type, so the
        // change runs only after the current call has returned. An empty type or TextToImg leaves
        // the current mode as it is.
        lifecycleScope.launch {
            delay(100)
            if (fromData.drawType.isNotEmpty() && fromData.drawType != "TextToImg") {
                val buttonData = ButtonData(
                    button_key = fromData.drawType,
                    button_name = fromData.drawTypeName
                )
                setDrawType(buttonData)
            }
        }
    }
    
    /**
     * The checks run in order, and the first one that fails shows a toast and returns false.
     * ImgToImg needs one image that is uploaded or uploading, BlendImg needs selectedImgSize of at
     * least 2, and ImgToText needs exactly 1. For example, BlendImg with one image stops at the
     * second check.
     */
    override fun canSend(): Boolean {
        // 图生图类型：必须选择至少1张图片
        if (aiDrawViewModel.drawSelectedType == "ImgToImg" 
            && aiDrawViewModel.drawSelectedImg.httpList.isEmpty() 
            && aiDrawViewModel.drawSelectedImg.uploadingList.isEmpty()) {
            ToastUtil.show("图生图至少选择1张图片")
            return false
        }
        
        // 图片合成类型：必须选择至少2张图片
        if (aiDrawViewModel.drawSelectedType == "BlendImg"
            && aiDrawViewModel.selectedImgSize < 2) {
            ToastUtil.show("合成图至少选择2张图片")
            return false
        }
        
        // 图生文类型：必须选择1张图片
        if (aiDrawViewModel.drawSelectedType == "ImgToText") {
            if (aiDrawViewModel.selectedImgSize > 1) {
                ToastUtil.show("图生文最多可选择1张图片")
                return false
            }
            if (aiDrawViewModel.selectedImgSize < 1) {
                ToastUtil.show("图生文至少选择1张图片")
                return false
            }
        }
        
        // 检查图片上传状态
        if (aiDrawViewModel.drawSelectedType != "TextToImg" && !aiDrawViewModel.isAllUploadSuc()) {
            // 如果正在上传，直接返回
            if (aiDrawViewModel.isUploading()) {
                // While an upload is running, the draw and photo buttons are hidden and no new
                // upload starts. The failure callback in uploadSingleImg shows the draw button
                // again, and so does enableDrawButton once every upload has succeeded.
                ToastUtil.show("图片上传中...")
                requireView().findViewById<TextView>(R.id.btnDraw).setGone()
                requireView().findViewById<ImageView>(R.id.btnPhotos).setGone()
                return false
            }
            
            // 开始上传
            if (AppContext.appAccessor.appContext.checkNetwork(true)) {
                aiDrawViewModel.drawSelectedImg.selectedList.forEach { uri: Uri ->
                    if (aiDrawViewModel.drawSelectedImg.httpList[uri] == null) {
                        uploadSingleImg(
                            AIDrawSelectedImgCardItemData(imgUri = uri)
                        )
                    }
                }
            }

            // Reached after uploads are started or when the network check fails. Because false is
            // returned, this press never draws, and the user has to send again once uploads
            // finish.
            ToastUtil.show("图片上传中...")

            requireView().findViewById<TextView>(R.id.btnDraw).setGone()
            requireView().findViewById<ImageView>(R.id.btnPhotos).setGone()
            return false
        }
        
        // Reached only in TextToImg, or when isAllUploadSuc reports that every selected image has
        // finished uploading.
        return true
    }
    
    override fun initSelectedImgCard() {
        val cardSelected = requireView().findViewById<AIDrawSelectedImg>(R.id.cardSelected)
        cardSelected.setOnClickListener(object : AIDrawSelectedImgListener {
            /**
             * 删除图片
             */
            override fun onItemRemove(imgData: AIDrawSelectedImgCardItemData, position: Int) {
                // Removal is refused while any upload is in progress. Otherwise it runs through
                // the same path as adding, with isDel set to true.
                if (aiDrawViewModel.isUploading()) {
                    ToastUtil.show("图片上传中...")
                    return
                }
                addOrRemoveSelectedImg(imgData, true)
            }

            /**
             * 点击卡片
             */
            override fun onItemClick(imgData: AIDrawSelectedImgCardItemData, position: Int) {
                showImgQuoteDialog(imgData)
            }

            /**
             * 点击上传失败卡片重新上传
             */
            override fun onItemSelect(imgData: AIDrawSelectedImgCardItemData, position: Int) {
                // Retries a failed card. The fail flag is cleared and removeImgItem is called with
                // the updated item, the same call the upload callbacks use to refresh an item's
                // state, and then the upload restarts. If checkNetwork(true) returns false,
                // nothing changes.
                if (AppContext.appAccessor.appContext.checkNetwork(true)) {
                    // 先清除上传失败状态
                    imgData.isUploadFail = false
                    view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.removeImgItem(imgData)
                    // 重新上传
                    uploadSingleImg(imgData)
                    ToastUtil.show("开始重新上传...")
                }
            }
        })
        cardSelected.bind(AIDrawSelectedImgCardData())
    }

    /**
     * The image cap cnt is 1 for ImgToText and 5 for every other mode. When isShow is true,
     * reaching the cap or being in TextToImg hides both buttons. Below the cap, btnPhotos shows
     * only with 0 images and btnPhotosSelectedRight only with 1 to cnt-1 images, so 3 of 5 images
     * shows just the right-hand button. When isShow is false, both buttons are hidden.
     */
    override fun updatePhotoButtons(isShow: Boolean) {
        val isImgToText = aiDrawViewModel.drawSelectedType == "ImgToText"
        val cnt = if (isImgToText) 1 else 5
        
        // 达到数量上限或文生图时，隐藏两个按钮
        if (isShow && (aiDrawViewModel.selectedImgSize >= cnt || aiDrawViewModel.drawSelectedType == "TextToImg")) {
            requireView().findViewById<ImageView>(R.id.btnPhotos).setGone()
            requireView().findViewById<ImageView>(R.id.btnPhotosSelectedRight).setGone()
            return
        }

        // 添加图片按钮
        val showPhotosSelectedRight = isShow && aiDrawViewModel.selectedImgSize > 0 && aiDrawViewModel.selectedImgSize < cnt
        // 添加图片按钮
        requireView().findViewById<ImageView>(R.id.btnPhotosSelectedRight).setVisibleOrGone(showPhotosSelectedRight)
        // The click handlers are set again on every call. Each click checks canAddMoreImgs and the
        // network again before openPhotos, so a stale button cannot push the selection past its
        // cap.
        requireView().findViewById<ImageView>(R.id.btnPhotosSelectedRight).onDebouncedClick {
            // 检查是否可以添加更多图片
            if (canAddMoreImgs()) {
                if (AppContext.appAccessor.appContext.checkNetwork(true)) {
                    aiDrawViewModel.openPhotos(this@AIDrawImgDrawFragment)
                }
            }
        }

        //添加图片按钮
        val showPhotos = isShow && aiDrawViewModel.selectedImgSize == 0
        requireView().findViewById<ImageView>(R.id.btnPhotos).setVisibleOrGone(showPhotos)
        requireView().findViewById<ImageView>(R.id.btnPhotos).onDebouncedClick {
            // 检查是否可以添加更多图片
            if (canAddMoreImgs()) {
                if (AppContext.appAccessor.appContext.checkNetwork(true)) {
                    aiDrawViewModel.openPhotos(this@AIDrawImgDrawFragment)
                }
            }
        }
    }
    
    /**
     * 添加或移除选中的图片
     */
    private fun addOrRemoveSelectedImg(imgData: AIDrawSelectedImgCardItemData, isDel: Boolean) {
        try {
            if (isDel) {
                aiDrawViewModel.delSelectedImg(imgData.imgUri)
            } else {
                // 检查是否已经添加过该图片
                if (aiDrawViewModel.drawSelectedImg.selectedList.contains(imgData.imgUri)) {
                    ToastUtil.show("该图片已添加")
                    return
                }
                aiDrawViewModel.addSelectedImg(imgData.imgUri)
                // http图片不上传
                if (imgData.imgUri.scheme != "http" && imgData.imgUri.scheme != "https") {
                    uploadSingleImg(imgData)
                    // 弹出全图引用选择
                    showImgQuoteDialog(imgData)
                }
            }

            // 更新选中消息列表
            view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.apply {
                setVisibleOrGone(aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty())
                updateImgItem(imgData, isDel)
            }

            // 更新选中图片底部提示
            requireView().findViewById<TextView>(R.id.tvSelectedImgBottomTip)
                .setVisibleOrGone(aiDrawViewModel.drawSelectedType == "BlendImg" && aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty())

            updateDrawButtonState()
            // The isShow flag is worked out per mode. ImgToImg and BlendImg keep the photo buttons
            // while fewer than 5 images are chosen, and ImgToText keeps them only while none is
            // chosen. updatePhotoButtons then applies its own cap check on top of this.
            updatePhotoButtons(
                when (aiDrawViewModel.drawSelectedType) {
                    "TextToImg" -> true
                    "ImgToImg" -> aiDrawViewModel.selectedImgSize < 5
                    "BlendImg" -> aiDrawViewModel.selectedImgSize < 5
                    "ImgToText" -> aiDrawViewModel.drawSelectedImg.selectedList.isEmpty()
                    else -> true
                }
            )
        } catch (e: Exception) {
            // Errors are only logged, so if a step fails partway, the view model changes made
            // before it stay in place and are not rolled back.
            Logger.debug("error: $e")
        }
    }
    
    /**
     * 处理从其他页面传入的引用图片，弹窗确认后添加
     */
    override fun addFromQuoteImg() {
        // An empty fromQuoteImg does nothing. Otherwise the string is parsed into a Uri and handed
        // to a SelectedImgDialog, and the image is added through applyQuoteImg only from the
        // dialog's selection callback.
        if (fromData.fromQuoteImg.isNotEmpty()) {
            val fromQuoteImg = fromData.fromQuoteImg
            val quoteUri = Uri.parse(fromQuoteImg)
            val dialogItemData = AIDrawSelectedImgCardItemData(
                imgUri = quoteUri
            )
            val ctx = requireContext()
            l.K0(ctx) { dialog: SelectedImgDialog ->
                dialog.setSelectedItem(dialogItemData)
                dialog.setOnSelected {
                    applyQuoteImg(dialogItemData, fromQuoteImg, quoteUri)
                }
            }
        }
    }

    /**
     * 显示图片引用对话框
     */
    private fun showImgQuoteDialog(data: AIDrawSelectedImgCardItemData) {
        // Quoting is offered only in ImgToImg; in other modes a picked image is simply added. On
        // selection, the card item is switched to show its quote content and refreshed, and the
        // quote is stored in the view model under the image URI.
        if (aiDrawViewModel.drawSelectedType != "ImgToImg") {
            return
        }
        val ctx = requireContext()
        l.K0(ctx) { dialog: SelectedImgDialog ->
            dialog.setSelectedItem(data)
            dialog.setOnSelected {
                data.showQuoteContent = true
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.removeImgItem(data)
                aiDrawViewModel.addSelectedImgQuote(data.imgUri, data.quoteContent)
            }
        }
    }
    
    override fun onRefButtonClick(
        btnData: ButtonData,
        btnParentPos: Int,
        itemDrawMessage: DrawMessage
    ) {
        // The 5-image cap is checked here only when the current mode is already ImgToImg. In other
        // modes, applyQuoteImg switches to ImgToImg when the user confirms.
        if (aiDrawViewModel.drawSelectedType == "ImgToImg" &&
            aiDrawViewModel.selectedImgSize >= 5) {
            ToastUtil.show("最多可选择5张图片")
            return
        }
        // Takes the first URL in the message content. It falls back to an empty string when
        // content, urls or that first entry's url is null.
        val url = itemDrawMessage.content?.urls?.get(0)?.url ?: ""
        val quoteUri = Uri.parse(url)
        // AIDrawImgDialog回调
        val dialogItemData = AIDrawSelectedImgCardItemData(
            imgUri = quoteUri
        )
        val ctx = requireContext()
        l.K0(ctx) { dialog: SelectedImgDialog ->
            dialog.setSelectedItem(dialogItemData)
            dialog.setOnSelected {
                // A dialog result whose isOK is false ends the callback without adding anything.
                if (!it.isOK) {
                    return@setOnSelected
                }
                applyQuoteImg(dialogItemData, url, quoteUri)
            }
        }
    }

    /**
     * 弹出绘图类型选择框
     */
    protected open fun showDrawTypeDialog() {
        // The type dialog appears only when more than one draw type exists. Its state starts from
        // the current drawSelectedType, and a choice is passed to setDrawType. With one type or
        // none, the selected-image card is hidden instead.
        if (aiDrawViewModel.drawTypes.size > 1) {
            val data = ButtonsListData(
                list = aiDrawViewModel.drawTypes.toMutableList()
            )
            // 清除输入框焦点
            clearInputFocus()
            val state = DrawTypeState(requireContext()).apply {
                setDrawType(aiDrawViewModel.drawSelectedType)
                setButtons(data)
                setOnTypeSelected { buttonData: ButtonData -> this@AIDrawImgDrawFragment.setDrawType(buttonData) }
            }
            AIDrawTypeDialog(state).show()
            // Other popups are dismissed after the dialog is shown, and the selected-image card is
            // shown again if any image is selected.
            dismissPopups()

            // 弹窗显示时保持选中图片可见
            setSelectedImgVisible(true)
        } else {
            // 只有一种绘图类型时隐藏选中图片
            setSelectedImgVisible(false)
        }
    }
    
    // ==================== 私有方法 ====================
    
    /**
     * 设置选中图片区域的可见性
     */
    private fun setSelectedImgVisible(visible: Boolean) {
        // Showing requires a non-empty selection, so an empty card never appears through this
        // path, while hiding always happens.
        if (visible) {
            if (aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty()) {
                requireView().findViewById<AIDrawSelectedImg>(R.id.cardSelected).setVisible()
            }
        } else {
            requireView().findViewById<AIDrawSelectedImg>(R.id.cardSelected).setGone()
        }
    }
    
    /**
     * 根据按钮状态更新绘图按钮
     */
    private fun updateDrawButtonState() {
        // Highlight rules per mode: ImgToText needs an image, BlendImg needs at least 2, ImgToImg
        // needs an image plus a prompt that is not blank, and any other mode needs only a prompt
        // that is not blank. Because the text is trimmed, a prompt of only spaces counts as blank,
        // and so does a missing input view.
        when (aiDrawViewModel.drawSelectedType) {
            "ImgToText" -> {
                setDrawButtonHighlight(aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty())
            }
            "BlendImg" -> {
                setDrawButtonHighlight(aiDrawViewModel.selectedImgSize >= 2)
            }
            "ImgToImg" -> {
                setDrawButtonHighlight(
                    aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty()
                            && (view?.findViewById<AppCompatEditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() ?: false)
                )
            }
            else -> {
                setDrawButtonHighlight(view?.findViewById<AppCompatEditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() ?: false)
            }
        }
    }
    
    /**
     * 上传单张图片
     */
    private fun uploadSingleImg(imgData: AIDrawSelectedImgCardItemData) {
        // The URI is marked as uploading before the request starts, so isUploading and canSend see
        // it at once, and both callbacks remove it again. View work inside the callbacks runs on
        // Dispatchers.Main in lifecycleScope, with null-safe view lookups.
        if (AppContext.appAccessor.appContext.checkNetwork(true)) {
            aiDrawViewModel.addUploadingImg(imgData.imgUri)
            aiDrawViewModel.uploadImg(requireContext(), imgData.imgUri, object : UploadOSSCallback {
                override fun uploadImgOnFailure(errorMsg: String) {
                    super.uploadImgOnFailure(errorMsg)
                    Logger.debug("this==uploadImgOnFailure==$errorMsg")
                    aiDrawViewModel.delUploadingImg(imgData.imgUri)
                    // After a failure the URI still has no http entry, so the next canSend uploads
                    // it again. The draw button is shown again so the user can retry.
                    imgData.isUploadFail = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.removeImgItem(imgData)
                        // 上传失败时显示绘图按钮
                        val btnDraw = view?.findViewById<TextView>(R.id.btnDraw)
                        if (btnDraw != null && !btnDraw.isVisible()) {
                            view?.findViewById<TextView>(R.id.btnDraw)?.setVisible()
                        }
                    }
                }

                override fun uploadImgOnSuccess(data: UploadCallbackData) {
                    super.uploadImgOnSuccess(data)
                    Logger.debug("this==uploadImgOnSuccess==${data.imgHttpUrl}")
                    aiDrawViewModel.delUploadingImg(imgData.imgUri)
                    // Recording the http URL under the source URI is what canSend's httpList
                    // lookup checks before it re-uploads an image.
                    aiDrawViewModel.addSelectedHttpImg(imgData.imgUri, data.imgHttpUrl)
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 所有图片上传成功后启用绘图按钮
                        if (aiDrawViewModel.isAllUploadSuc()) {
                            val btnDraw = view?.findViewById<TextView>(R.id.btnDraw)
                            if (btnDraw != null && !btnDraw.isVisible()) {
                                enableDrawButton()
                            }
                        }

                        // 刷新图片上传状态
                        imgData.isUploadFail = false
                        view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.removeImgItem(imgData)
                    }
                }
            })
        } else {
            // When offline, no upload starts. The item is marked as failed, which routes the next
            // tap on it to the retry path in onItemSelect.
            imgData.isUploadFail = true
            view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.removeImgItem(imgData)
        }
    }
    
    /**
     * 设置绘图类型
     */
    private fun setDrawType(data: ButtonData) {
        // The new mode is stored first, because every visibility rule below and each helper called
        // here reads drawSelectedType. The prompt input shows for TextToImg and ImgToImg, the
        // params buttons for every mode except ImgToText, and the ratio buttons only for BlendImg.
        aiDrawViewModel.drawSelectedType = data.button_key
        requireView().findViewById<TextView>(R.id.tvDrawType).text = data.button_name
        
        val isTextToImg = aiDrawViewModel.drawSelectedType == "TextToImg"
        val showPrompt = aiDrawViewModel.drawSelectedType == "TextToImg"
                || aiDrawViewModel.drawSelectedType == "ImgToImg"
        val showParams = aiDrawViewModel.drawSelectedType != "ImgToText"
        val isBlendImg = aiDrawViewModel.drawSelectedType == "BlendImg"

        // 添加图片按钮
        updatePhotoButtons(!isTextToImg)

        // 水平输入框
        requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setVisibleOrGone(showPrompt)
        requireView().findViewById<ImageView>(R.id.ivZoomInput).setVisibleOrGone(showPrompt)

        // 如果要显示输入框，检查输入内容是否超过13个字符
        val textLength = if (showPrompt) {
            // The length counts raw characters, including spaces. For example, a 14-character
            // prompt picks the vertical row under the input, while 13 characters or fewer, or a
            // hidden prompt, keeps the horizontal row.
            view?.findViewById<AppCompatEditText>(R.id.etInputMsg)?.text?.length ?: 0
        } else {
            0
        }

        val containerVertical = requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn)
        val containerHorizontal = requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn)

        if (textLength > 13) {
            // 输入内容多于13个字符，将参数和提示词按钮放到输入框下方
            containerVertical.setVisible()
            containerHorizontal.setGone()
        } else {
            // 输入内容少于等于13个字符或不显示输入框，将参数和提示词按钮放到输入框左侧
            containerVertical.setGone()
            containerHorizontal.setVisible()
        }

        // 提示词按钮
        requireView().findViewById<ImageView>(R.id.btnPrompt).setVisibleOrGone(showPrompt)
        requireView().findViewById<ImageView>(R.id.btnPromptVertical).setVisibleOrGone(showPrompt)

        // 参数按钮
        requireView().findViewById<ImageView>(R.id.btnParams).setVisibleOrGone(showParams)
        requireView().findViewById<ImageView>(R.id.btnParamsVertical).setVisibleOrGone(showParams)

        // 合成图比例按钮
        requireView().findViewById<LinearLayout>(R.id.containerBlendImgType).setVisibleOrGone(isBlendImg)
        if (isBlendImg) {
            // The ratio handlers are set only when entering BlendImg. Each one stores a ratio
            // string and then refreshes all three icons, so only the tapped one is highlighted.
            requireView().findViewById<ImageView>(R.id.btn1_1).onDebouncedClick {
                aiDrawViewModel.drawBlendImgType = "SQUARE"
                refreshBlendImgTypeIcons()
            }
            requireView().findViewById<ImageView>(R.id.btn2_3).onDebouncedClick {
                aiDrawViewModel.drawBlendImgType = "PORTRAIT"
                refreshBlendImgTypeIcons()
            }
            requireView().findViewById<ImageView>(R.id.btn3_2).onDebouncedClick {
                aiDrawViewModel.drawBlendImgType = "LANDSCAPE"
                refreshBlendImgTypeIcons()
            }
        }

        // 检查绘图按钮是否需要显隐
        updateDrawButtonState()

        // 选中图片底部提示
        var bottomTip = ""

        // 根据绘图类型设置选中图片区域
        when (aiDrawViewModel.drawSelectedType) {
            "TextToImg" -> {
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.setGone()
            }
            "ImgToText" -> {
                // ImgToText calls updatePhotoButtons again, so the add buttons show only while no
                // image is chosen; this replaces the result of the earlier call in this method.
                // Quote content is hidden on every card.
                updatePhotoButtons(aiDrawViewModel.drawSelectedImg.selectedList.isEmpty())
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.apply {
                    setVisibleOrGone(aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty())
                    setAllShowQuoteContent(false)
                }
            }
            "BlendImg" -> {
                // Blend mode shows the card even when no image is selected, and its bottom tip
                // text comes from the view model.
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.setVisible()
                bottomTip = aiDrawViewModel.drawBlendImgTip
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.setAllShowQuoteContent(false)
            }
            else -> {
                view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.apply {
                    setVisible()
                    setAllShowQuoteContent(true)
                }
            }
        }
        
        view?.findViewById<TextView>(R.id.tvSelectedImgBottomTip)?.apply {
            setVisibleOrGone(bottomTip.isNotEmpty())
            text = bottomTip
        }
        
        // Card helper state is cleared and the input state refreshed after every mode change, once
        // all the views above are set.
        AIDrawCardHelper.clearAll()
        refreshInputState()
    }
    
    /**
     * 应用引用图片：切换为图生图并添加该图片及其引用
     */
    private fun applyQuoteImg(data: AIDrawSelectedImgCardItemData, url: String, quoteUri: Uri) {
        // Switches to ImgToImg before adding, so the add path sees that mode. For an http or https
        // URI, addOrRemoveSelectedImg skips both upload and dialog, so the URI is mapped here to
        // the same URL string. If the image is already selected, the add only shows a toast, but
        // the quote and URL below are still recorded.
        setDrawType(
            ButtonData(
                button_key = "ImgToImg",
                button_name = "图生图"
            )
        )
        addOrRemoveSelectedImg(data, false)
        data.showQuoteContent = true
        view?.findViewById<AIDrawSelectedImg>(R.id.cardSelected)?.removeImgItem(data)
        aiDrawViewModel.addSelectedImgQuote(data.imgUri, data.quoteContent)
        aiDrawViewModel.addSelectedHttpImg(quoteUri, url)
    }

    /**
     * 检查是否可以添加更多图片
     */
    private fun canAddMoreImgs(): Boolean {
        // Caps are 5 images for ImgToImg and BlendImg and 1 for ImgToText, with no cap in other
        // modes. A refusal shows a toast and returns false.
        return when (aiDrawViewModel.drawSelectedType) {
            "ImgToImg", "BlendImg" -> {
                if (aiDrawViewModel.selectedImgSize >= 5) {
                    ToastUtil.show("最多可选择5张图片")
                    false
                } else {
                    true
                }
            }
            "ImgToText" -> {
                if (aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty()) {
                    ToastUtil.show("图生文最多可选择1张图片")
                    false
                } else {
                    true
                }
            }
            else -> true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 刷新合成图比例类型图标状态
     */
    private fun refreshBlendImgTypeIcons() {
        requireView().findViewById<ImageView>(R.id.btn1_1).setImageResource(
            if (aiDrawViewModel.drawBlendImgType == "SQUARE") R.drawable.icon_1_1_true else R.drawable.icon_1_1_false
        )
        requireView().findViewById<ImageView>(R.id.btn2_3).setImageResource(
            if (aiDrawViewModel.drawBlendImgType == "PORTRAIT") R.drawable.icon_2_3_true else R.drawable.icon_2_3_false
        )
        requireView().findViewById<ImageView>(R.id.btn3_2).setImageResource(
            if (aiDrawViewModel.drawBlendImgType == "LANDSCAPE") R.drawable.icon_3_2_true else R.drawable.icon_3_2_false
        )
    }
    /**
     * 处理相册返回的图片结果，将选中图片添加到选中列表。
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Only request code 10001 with RESULT_OK and a single URI in data.data is handled. The
        // image then goes through the normal add path, which uploads a URI that is not http or
        // https and, in ImgToImg, opens the quote dialog.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                addOrRemoveSelectedImg(
                    AIDrawSelectedImgCardItemData(imgUri = uri),
                    false
                )
            }
        }
    }
    
}
