/*
 * Builds the Glide target that draws a loaded image into the zoomable view, and shares an image
 * URL to WeChat.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.widget.dialog.ShareContent
import com.app.base.widget.dialog.getSharePlatform
import com.app.base.widget.dialog.shareToWeChat
import com.bumptech.glide.request.target.CustomTarget
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class AIImageDetailViewModel @ViewModelInject constructor() : RxViewModel() {
    fun loadTarget(
        ivGallery: SubsamplingScaleImageView,
        callback: ()-> Unit = {}
    ) : CustomTarget<Drawable> {
        // A fresh target per call; the default callback ignores completion.
        return ImageLoadTarget(ivGallery, callback)
    }

    fun doWxShare(type: Int, url:String, context: Context)
    {
        // The content type stays 3 whatever is passed; type only selects the share platform.
        val shareContent = ShareContent(url = url, type = 3)
        shareToWeChat(context, shareContent, getSharePlatform(type))
    }
}
