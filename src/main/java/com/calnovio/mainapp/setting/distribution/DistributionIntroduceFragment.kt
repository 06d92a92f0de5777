/*
 * Shows an introduction image whose URL comes from cached config, with a close button and a save
 * button. After setting up the navigation bar, it shows a loading animation, reads the URL into
 * imgUrl, and loads it with Glide into a target from the view model whose callback dismisses
 * loading. imgUrl is shared with ShowSaveButtonTask, which runs a second later, and with the save
 * click, which downloads it.
 */
package com.calnovio.mainapp.setting.distribution

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.AppNavigationBar
import com.android.base.utils.android.views.onDebouncedClick
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.calnovio.mainapp.aidraw.presentation.history.list.detail.AIImageDetailViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DistributionIntroduceFragment : Hilt_DistributionIntroduceFragment() {
    /**
     * Stays empty when no config is stored; it is internal so ShowSaveButtonTask can read it.
     */
    internal var imgUrl: String = ""
    override fun getContentLayout() = R.layout.fragment_distribution_introduce
    private val viewModel:   AIImageDetailViewModel by viewModels()

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(view, savedInstanceState)
        // The nav bar hides its left button and shows a close icon on a transparent background.
        applyStatusBarPadding(requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav))
        requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav).setLeftVisible(false)
        requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav).setBarBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav).setRightVisible(true)
        requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav).setRightIcon(R.drawable.ic_close_black)
        requireView().findViewById<AppNavigationBar>(R.id.distributionIntroduceNav).setRightClickListener(
            CloseClickListener(this@DistributionIntroduceFragment)
        )
        showDefaultLoading() // 显示默认加载动画

        // 读取 distributionImage 并进行展示
        val data: ConfigData? = AppContext.appAccessor.storageManager.stableStorage().getEntity("common_config", IntroConfigCache().type)
        if (data != null) {
            imgUrl=data.profile.distributionIntroduceImg
        }

        // The callback passed to loadTarget is what ends the loading animation.
        val target = viewModel.loadTarget(requireView().findViewById(R.id.ivMain)) {
            dismissLoading() // 取消加载动画
        }
        if(requireView().findViewById<SubsamplingScaleImageView>(R.id.ivMain)!=null) {
            // The same URL is also requested as the thumbnail.
            Glide.with(this)
                .load(imgUrl)
                .thumbnail(Glide.with(this).load(imgUrl))
                .into(target)
        }
        // After one second the task shows the save button only if imgUrl is non-empty; the click
        // reads imgUrl at click time.
        requireView().findViewById<TextView>(R.id.tvSave)?.postDelayed(ShowSaveButtonTask(this@DistributionIntroduceFragment),1000L)
        requireView().findViewById<TextView>(R.id.tvSave)?.let { tvSave ->
            tvSave.onDebouncedClick {
                // 保存图片
                DownloadMaterial(requireActivity()).requestDownload(imgUrl)
            }
        }
    }
}
