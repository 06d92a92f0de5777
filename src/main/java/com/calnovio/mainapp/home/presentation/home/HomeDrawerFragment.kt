/*
 * Builds the side drawer: it wires the drawer card's video and music history buttons, the user
 * info row and the buy row to AppNavigator, and refreshes the user's name and avatar each time the
 * fragment resumes. Hilt injects mMainNavigator when the fragment attaches, before onViewPrepared
 * sets any listener that uses it. Every view lookup goes through requireView, so these methods
 * must run only while the fragment's view exists.
 */
package com.calnovio.mainapp.home.presentation.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.presentation.card.HomeDrawerCard
import com.calnovio.mainapp.home.presentation.card.HomeDrawerClickListener
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

@AndroidEntryPoint
class HomeDrawerFragment : com.calnovio.mainapp.home.presentation.home.Hilt_HomeDrawerFragment() {
    @Inject
    lateinit var mMainNavigator: AppNavigator

    override fun getContentLayout(): Any {
        return R.layout.fragment_home_drawer
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // This changes the soft input mode of the whole host activity window, not just this
        // fragment, and the setting stays until something else changes it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)
        val homeDrawerCard = requireView().findViewById<HomeDrawerCard>(R.id.cardHomeDrawer)
        homeDrawerCard.setListener(object : HomeDrawerClickListener {
            override fun onVideoHistoryClick() {
                mMainNavigator.openAiVideo(AIVideoBundleData())
            }

            override fun onMusicHistoryClick() {
                // Unlike the video history button, which opens with default bundle data, music
                // history passes true to AIMusicBundleData.
                mMainNavigator.openAiMusicNew(AIMusicBundleData(true))
            }
        })
        homeDrawerCard.setFragment(this)
        homeDrawerCard.bind("")
        // Taps on both rows go through onDebouncedClick rather than a plain click listener.
        requireView().findViewById<ConstraintLayout>(R.id.containerUserInfo).onDebouncedClick {
            mMainNavigator.openAgent(AgentData(1))
        }
        requireView().findViewById<LinearLayout>(R.id.containerBuy).onDebouncedClick {
            mMainNavigator.openSubscribe(
                SubscribeBundleData(1, 0
                    , "侧滑页开通会员", "", "", 0, 0, "", false)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume means a login or profile change made on another screen
        // shows up when the user returns to the drawer; the logged-out branch resets both views to
        // the fixed prompt text and grey icon.
        if (AppContext.appDataSource.userLogined()) {
            (requireView().findViewById<View>(R.id.tvUserName) as TextView).text =
                AppContext.appDataSource.user().nick
            ImageLoader.getInstance().display(
                requireView().findViewById<View>(R.id.ivUserAvatar) as CircleImageView?, AppContext.appDataSource.user().hurl)
        } else {
            (requireView().findViewById<View>(R.id.tvUserName) as TextView).text = "点击登录"
            (requireView().findViewById<View>(R.id.ivUserAvatar) as CircleImageView).setImageResource(R.drawable.icon_home_me_grey)
        }
    }
}
