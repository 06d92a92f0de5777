/*
 * Lets the user pick a first-frame and an end-frame image for AI video generation, previews them,
 * uploads each one, and keeps the input area's controls in step with what is chosen. A click
 * handler records the target slot in frameType and opens the photo picker; onActivityResult then
 * passes the picked URI to updateFrameImg, which reads frameType to choose the slot.
 * updateFrameImg stores the URI in the shared viewModel, shows the preview and starts
 * uploadFrameImg. The upload callbacks either record the remote URL or show that slot's retry
 * badge. viewModel2 must be set up by initUpload in onViewPrepared before any upload starts.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.showToast
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.aivideo.card.AIVideoPromptTipCard
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import app.log.debug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adds the first/end frame slots to the list fragment it extends; viewModel comes from that parent
 * and holds the selected frame URIs and the uploading and selected image lists.
 */
open class AIVideoFrameImgFragment : AIVideoBaseListFragment() {

    /**
     * Target slot for the next pick or delete: 0 means first frame and 1 means end frame. It must
     * be set before updateFrameImg runs, because that method reads it rather than taking the slot
     * as an argument.
     */
    private var frameType = 0
    /**
     * Fragment-scoped view model used only to set up the uploader and run image uploads.
     */
    private val viewModel2 by viewModels<AIDrawViewModel>()

    fun setFrameType(value: Int) {
        frameType = value
    }

    /**
     * Runs only when the network check passes; if it fails, nothing is uploaded and no failure
     * badge is shown, so the preview stays without a remote URL.
     */
    private fun uploadFrameImg(imgUri: Uri, isFirstFrame: Boolean) {
        if (AppContext.networkChecker.checkNetwork(true)) {
            // Marks the URI as uploading before the request starts; each callback below removes
            // the mark, so the list does not keep stale entries after success or failure.
            viewModel.addUploadingImg(imgUri)
            viewModel2.uploadImg(
                requireContext(),
                imgUri,
                object : UploadOSSCallback {
                    override fun uploadImgOnFailure(errorMsg: String) {
                        super.uploadImgOnFailure(errorMsg)
                        // 宿主已不存在时忽略回调
                        hostActivity() ?: return
                        debug("this==uploadImgOnFailure==$errorMsg")
                        viewModel.delUploadingImg(imgUri)
                        // Moves the badge changes onto the main dispatcher, so views are touched
                        // on the UI thread whatever thread the upload callback runs on.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Shows the retry badge for the slot whose upload failed, picked by
                            // isFirstFrame.
                            view?.findViewById<QMUIFrameLayout>(R.id.containerUploadFirstFrameFail)
                                ?.setVisibleOrGone(isFirstFrame)
                            view?.findViewById<QMUIFrameLayout>(R.id.containerUploadEndFrameFail)
                                ?.setVisibleOrGone(!isFirstFrame)
                        }
                    }

                    override fun uploadImgOnSuccess(data: UploadCallbackData) {
                        super.uploadImgOnSuccess(data)
                        // 宿主已不存在时忽略回调
                        hostActivity() ?: return
                        debug("this==uploadImgOnSuccess==${data.imgHttpUrl}")
                        viewModel.delUploadingImg(imgUri)
                        // Pairs the local URI with its uploaded URL, so the local image can be
                        // matched to its remote address.
                        viewModel.addSelectedHttpImg(imgUri, data.imgHttpUrl)
                    }
                }
            )
        }

    }

    /**
     * [isAdd]是否是新增
     */
    private fun updateFrameImg(imgUri: Uri, isAdd: Boolean) {

        // Any frameType other than 0 or 1 changes neither slot, but the visibility rules below
        // still run.
        when (frameType) {
            0 -> {
                // Adding stores the URI, lists it as selected, shows the local preview at once and
                // then uploads it; removing clears the field, the selection and the drawable.
                if (isAdd) {
                    viewModel.firstFrameLocalImg = imgUri
                    viewModel.addSelectedLocalImg(imgUri)
                    ImageLoader.getInstance()
                        .display(
                            requireView().findViewById(R.id.ivFirstFrame),
                            ImageRequest.ofUri(imgUri)
                        )
                    uploadFrameImg(imgUri, true)
                } else {
                    viewModel.firstFrameLocalImg = null
                    viewModel.delSelectedImg(imgUri)
                    requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame)
                        .setImageDrawable(null)
                }
                // Slot visibility follows isAdd, and the visibility rules below read it back
                // through isVisible(), so these lines must run before them.
                requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame)
                    .setVisibleOrGone(isAdd)
                requireView().findViewById<ImageView>(R.id.ivFirstFrameDel).setVisibleOrGone(isAdd)
            }

            1 -> {
                if (isAdd) {
                    viewModel.endFrameLocalImg = imgUri
                    viewModel.addSelectedLocalImg(imgUri)
                    ImageLoader.getInstance()
                        .display(
                            requireView().findViewById(R.id.ivEndFrame),
                            ImageRequest.ofUri(imgUri)
                        )
                    uploadFrameImg(imgUri, false)
                } else {
                    viewModel.endFrameLocalImg = null
                    viewModel.delSelectedImg(imgUri)
                    requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame)
                        .setImageDrawable(null)
                }
                requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame)
                    .setVisibleOrGone(isAdd)
                requireView().findViewById<ImageView>(R.id.ivEndFrameDel).setVisibleOrGone(isAdd)
            }
        }

        // 控制图片选择入口的显隐
        if (requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).isVisible()
            || requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).isVisible()
        ) {
            requireView().findViewById<ConstraintLayout>(R.id.containerInputVideoListFrameImg)
                .setVisible()
            requireView().findViewById<ImageView>(R.id.btnPhotos).setGone()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.containerInputVideoListFrameImg)
                .setGone()
            requireView().findViewById<ImageView>(R.id.btnPhotos).setVisible()
        }

        // 控制发送按钮的显隐
        requireView().findViewById<ImageView>(R.id.btnSendVideoList).setVisibleOrGone(
            requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).isVisible()
                    || requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).isVisible()
                    || requireView().findViewById<EditText>(R.id.etInputMsgVideoList).text.trim().isNotEmpty()
        )

        // 控制提示词举例卡片显隐
        requireView().findViewById<AIVideoPromptTipCard>(R.id.cardPromptTipVideoList)
            .setVisibleOrGone(
                requireView().findViewById<ConstraintLayout>(R.id.containerInputVideoListFrameImg)
                    .isGone() && requireView().findViewById<EditText>(R.id.etInputMsgVideoList).text.trim()
                    .isEmpty()
            )

        // 控制输入框顶部操作区显隐
        requireView().findViewById<ConstraintLayout>(R.id.containerInputTopOPVideoList)
            .setVisibleOrGone(
                requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).isVisible()
                        || requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).isVisible()
                        || requireView().findViewById<EditText>(R.id.etInputMsgVideoList).text.trim().isNotEmpty()
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only request code 10001 with RESULT_OK; any other code or result is ignored.
        when (requestCode) {
            10001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing intent or URI ends handling silently, and no slot is changed.
                        val imgUri = data?.data ?: return
                        // The network is also checked inside uploadFrameImg; failing here means
                        // the picked image is not even previewed.
                        if (AppContext.networkChecker.checkNetwork(true)) {
                            updateFrameImg(imgUri, true)
                        }
                    }
                }

            }
        }

    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // 初始化关键帧组件
        val videoOssType =
            (AppContext.storageManager.stableStorage()
                .get("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?).run {
                // Falls back to "aws" when the stored config is missing, has no oss or video_oss
                // value, or that value is an empty string.
                this?.oss?.video_oss?.ifEmpty { "aws" } ?: "aws"
            }
        // Must run before any uploadFrameImg call, since every upload goes through viewModel2.
        viewModel2.initUpload(requireContext(), null, videoOssType)

        requireView().findViewById<ImageView>(R.id.btnPhotos).onDebouncedClick {
            setFrameType(0)
            viewModel.openPhotos(this@AIVideoFrameImgFragment)
        }

        requireView().findViewById<FrameLayout>(R.id.containerFirstFrameEntry).onDebouncedClick {
            // Tapping a slot that already shows an image does nothing; the image has to be deleted
            // with its delete icon before a new one can be picked.
            if (!requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).isVisible()) {
                setFrameType(0)
                viewModel.openPhotos(this@AIVideoFrameImgFragment)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivFirstFrameDel).onDebouncedClick {
            // Sets frameType before calling updateFrameImg, because an earlier pick of the other
            // slot may have left it at 1.
            viewModel.firstFrameLocalImg?.let {
                setFrameType(0)
                updateFrameImg(it, false)
            }
        }
        requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadFirstFrameFail)
            .onDebouncedClick {
                // Hides the badge first; a new failure shows it again through the upload callback.
                requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadFirstFrameFail)
                    .setGone()
                // Retries with the stored local URI. If the field is null, no upload is started
                // and the user is asked to delete and pick again.
                viewModel.firstFrameLocalImg?.let {
                    uploadFrameImg(it, true)
                    showToast("重新上传中...")
                } ?: showToast("上传异常，请删除重试")
            }

        // Swaps only the two URI fields and redraws both slots. The selected and uploading lists
        // and frameType stay as they were. The input-area controls are not recomputed, since the
        // number of visible slots is the same before and after the swap.
        requireView().findViewById<ImageView>(R.id.ivExchangeImg).onDebouncedClick {
            // 交换数据
            val tmp = viewModel.firstFrameLocalImg
            viewModel.firstFrameLocalImg = viewModel.endFrameLocalImg
            viewModel.endFrameLocalImg = tmp

            // 更新第一帧UI
            viewModel.firstFrameLocalImg?.let {
                ImageLoader.getInstance().display(requireView().findViewById(R.id.ivFirstFrame), ImageRequest.ofUri(it))
            } ?: run {
                requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).setImageDrawable(null)
            }
            requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).setVisibleOrGone(viewModel.firstFrameLocalImg != null)
            requireView().findViewById<ImageView>(R.id.ivFirstFrameDel).setVisibleOrGone(viewModel.firstFrameLocalImg != null)

            // 更新结束帧UI
            viewModel.endFrameLocalImg?.let {
                ImageLoader.getInstance().display(requireView().findViewById(R.id.ivEndFrame), ImageRequest.ofUri(it))
            } ?: run {
                requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).setImageDrawable(null)
            }
            requireView().findViewById<ImageView>(R.id.ivEndFrameDel).setVisibleOrGone(viewModel.endFrameLocalImg != null)
            requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).setVisibleOrGone(viewModel.endFrameLocalImg != null)

        }

        // Same flow as the first-frame entry, but with slot 1.
        requireView().findViewById<FrameLayout>(R.id.containerEndFrameEntry).onDebouncedClick {
            if (!requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).isVisible()) {
                setFrameType(1)
                viewModel.openPhotos(this@AIVideoFrameImgFragment)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivEndFrameDel).onDebouncedClick {
            viewModel.endFrameLocalImg?.let {
                setFrameType(1)
                updateFrameImg(it, false)
            }
        }
        // Retries the end-frame upload in the same way as the first-frame badge.
        requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadEndFrameFail)
            .onDebouncedClick {
                requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadEndFrameFail)
                    .setGone()
                viewModel.endFrameLocalImg?.let {
                    uploadFrameImg(it, false)
                    showToast("重新上传中...")
                } ?: showToast("上传异常，请删除重试")
            }
    }
}
