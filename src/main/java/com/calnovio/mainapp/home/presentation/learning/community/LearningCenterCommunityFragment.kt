/*
 * Shows the community QR image from cached configuration and wires its download and share buttons.
 * On view preparation it reads the "common_config" object from stable storage and loads
 * communityGuide.qrCodeNew into the QR image view. It then makes both button labels bold and
 * attaches debounced handlers that download or share that same URL. When no config is stored, the
 * views stay as inflated and the buttons get no handlers.
 */
package com.calnovio.mainapp.home.presentation.learning.community

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type

@AndroidEntryPoint
class LearningCenterCommunityFragment : Hilt_LearningCenterCommunityFragment() {

    override fun getContentLayout(): Any {
        return R.layout.fragment_learning_center_community
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The token's Type is passed to getObject so the stored value is read back as ConfigData
        // rather than a raw object.
        val type: Type = CommunityConfigTypeToken().type
        val configData: ConfigData? = AppContext.storageManager().stableStorage().getObject("common_config", type)
        if (configData != null) {
            val mainImg = configData.communityGuide.qrCodeNew
            val tvDownload = requireView().findViewById<TextView>(R.id.tvDownload)
            tvDownload.setBoldStyle()
            val tvShare = requireView().findViewById<TextView>(R.id.tvShare)
            tvShare.setBoldStyle()
            ImageLoader.getInstance().display(requireView().findViewById<ImageView>(R.id.ivLearningQrCode), mainImg)
            val tvDownload1 = requireView().findViewById<TextView>(R.id.tvDownload)
            // Both handlers capture the URL at this moment, so a later config change reaches them
            // only when the view is prepared again.
            tvDownload1.onDebouncedClick(DownloadMainImgClick(mainImg, this))

            val tvShare1 = requireView().findViewById<TextView>(R.id.tvShare)
            tvShare1.onDebouncedClick(ShareMainImgClick(mainImg, this))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
