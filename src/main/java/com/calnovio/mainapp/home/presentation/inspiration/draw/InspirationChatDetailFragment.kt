/*
 * Shows the detail of one inspiration drawing. It reads a draw id from the fragment arguments,
 * asks InspirationViewModel for that drawing's detail, and fills the image, prompt card and
 * buttons from the returned object. Control runs from onViewPrepared through navigation bar setup
 * and a loading indicator to one callback, which either binds the views or shows the error text.
 * The buttons pass the image URL or the prompt word to AppNavigator to open other screens.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setVisible
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.home.presentation.inspiration.InspirationViewModel
import com.calnovio.mainapp.home.presentation.inspiration.card.InspirationPromptCard
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 灵感详情页
 *
 */
@AndroidEntryPoint
class InspirationChatDetailFragment : Hilt_InspirationChatDetailFragment() {

    private val viewModel: InspirationViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: AppNavigator
    /**
     * Read from the "draw_id" argument; it can be null when the argument is absent, which is why
     * it gets a fallback below.
     */
    private var drawId by FragmentArgumentProperty<Int>("draw_id")
    override fun provideLayout(): Any? = R.layout.fragment_inspriation_draw_detail


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        //初始化nav
        val appNavBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)
        appNavBar.apply {
            setLeftVisible(true)
            setTitle("")
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()
            setLeftIcon(R.drawable.icon_left_back_black_round)
            // Finishes the whole hosting activity rather than popping only this fragment.
            setLeftClickListener {
                //用户点击了返回按钮，关闭当前页面
                requireActivity().finish()
            }

            setRightIcon(R.drawable.icon_report_black)
            setRightVisible(true)
            // The report icon only shows a toast and opens nothing.
            setRightClickListener {
                ToastUtil.show("options")
            }
        }
        // A missing argument falls back to 0, and the request is still sent with that id.
        val drawId=this.drawId ?:0
        showLoading()

        // The loading indicator is dismissed first on every result, so it never stays up after
        // either branch.
        viewModel.listInspirationDrawInfo(drawId) { inspirationDetail ->
            dismissLoading()
            // An empty error string is treated as success; any other text is shown as a toast
            // instead.
            if(inspirationDetail.error.isEmpty()) {
                //作品图片区域
                val ivDrawImg=requireView().findViewById<ImageView>(R.id.ivDrawImg)
                ImageLoader.getInstance().display(ivDrawImg,inspirationDetail.head_pic)

                ivDrawImg.onClick {
                    // Only the image URL is wrapped, so the opened detail screen gets no other
                    // field of this drawing.
                    val works=AIDrawWorks(imgUrl= inspirationDetail.head_pic)
                    mainNavigator.openAiDrawDetail(works, galleryType = 1)
                }


                //提示词区域
                val promptCard=requireView().findViewById<InspirationPromptCard>(R.id.cardPromptArea)
                promptCard.bind(inspirationDetail)

                //底部按钮
                val btnDraw=requireView().findViewById<TextView>(R.id.btnDraw)
                btnDraw.onClick{
                    mainNavigator.openAiDraw(
                        AIDrawBundleData(prompt  = inspirationDetail.prompt_word)
                   )
                }

                val btnQuote=requireView().findViewById<TextView>(R.id.btnQuote)
                btnQuote.onClick {
                    mainNavigator.openAiDraw(
                        AIDrawBundleData(fromQuoteImg = inspirationDetail.head_pic)
                        )
                }
                // Both containers are made visible only on success, so a failed load leaves them
                // as the layout defines.
                requireView().findViewById<NestedScrollView>(R.id.containerContent).setVisible()
                requireView().findViewById<LinearLayout>(R.id.containerBottom).setVisible()
            }else {
                ToastUtil.show(inspirationDetail.error)
            }
        }
    }

    /**
     * Does nothing beyond the base class and releases nothing of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }


}
