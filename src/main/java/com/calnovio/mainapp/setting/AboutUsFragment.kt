/*
 * Sets up the About Us screen. Its transparent navigation bar is padded for the status bar; the
 * left button calls l.V with this fragment, and the right text button asks the injected
 * AppNavigator to open the complaint screen. The screen also shows a version label and a
 * long-press handler on the logo, plus a hidden debug entry. The debug button counts debounced
 * taps and launches DebugActivity on every twentieth tap.
 */
package com.calnovio.mainapp.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.debug.DebugActivity
import com.app.base.widget.AppNavigationBar
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.library.net.utils.Util
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {

    @Inject
    lateinit var sharedComponent: AppNavigator
    /**
     * This counts taps on btnDebug since the last launch. It is a fragment field that
     * onViewPrepared never resets, so taps made before the view was rebuilt still count.
     */
    var debugClickCount = 0

    override fun getContentLayout() = R.layout.fragment_about_us

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        val appNavigationBar = requireView().findViewById<AppNavigationBar>(R.id.aboutUsNav)
        applyStatusBarPadding(appNavigationBar)
        requireView().findViewById<AppNavigationBar>(R.id.aboutUsNav).apply {
            setLeftVisible(true)
            restoreBackIcon()
            setBarBackgroundColor(Color.TRANSPARENT)
            setLeftClickListener {
                l.V(this@AboutUsFragment, false, 1)
            }
            setTitleColor(R.color.font_f17)
            resetRightTextBackground()
            setRightTextColor(R.color.font_f17)
            setRightTextAndListener("反馈") {
                // 1 opens the feedback form of ComplainFragment.
                this@AboutUsFragment.sharedComponent.openComplain(
                    1,
                    ""
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tvVersion).apply {
            // The label is the fixed prefix followed by the version name returned by
            // Util.getAppVersionName().
            text = "最新版本: " + Util.getAppVersionName()
        }

        // A long press on the logo shows the channel in tvChannel.
        requireView().findViewById<ShapeableImageView>(R.id.ivLogo).setOnLongClickListener(ChannelLongClickListener(this))

        // 调试入口
        val btnDebug = requireView().findViewById<View>(R.id.btnDebug)
        btnDebug.onDebouncedClick {
            // Example: taps 1 to 19 only increment the count. Tap 20 starts DebugActivity and sets
            // the count back to 0, so 20 more taps are needed to open it again.
            debugClickCount++
            if (debugClickCount == 20) {
                val intent = Intent(requireActivity(), DebugActivity::class.java)
                requireActivity().startActivity(intent)
                debugClickCount = 0
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
