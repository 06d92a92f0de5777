/*
 * Shows the detail screen for one inspiration chat entry, identified by an integer passed in the
 * fragment arguments. When the view is ready, it sets up the navigation bar, shows a loading
 * indicator and asks InspirationViewModel for the entry by id. The callback hides the loader. On
 * success it fills the description, prompt card and title, wires the chat button and reveals the
 * content and bottom containers. On failure it only toasts the error text. A show-all link appears
 * only when the description runs past three lines, and tapping it expands the text in place.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.toast
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.home.presentation.inspiration.InspirationViewModel
import com.calnovio.mainapp.home.presentation.inspiration.card.InspirationPromptCard
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InspirationChatDetailFragment : Hilt_InspirationChatDetailFragment() {

    /**
     * Read from the arguments under KEY_SOURCE_ID; it is null when the caller supplied no such
     * entry.
     */
    private val sourceId: Int? by FragmentArgumentProperty<Int>(KEY_SOURCE_ID)

    @Inject
    lateinit var mainNavigator: AppNavigator


    private val viewModel: InspirationViewModel by viewModels()


    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat_detail

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The back arrow closes the screen through onBackPressed; the right report icon only shows
        // a fixed toast message and opens nothing.
        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftVisible(true)
            setTitleColor(R.color.font_f17)
            setBarBackgroundColor(Color.TRANSPARENT)
            restoreBackIcon()
            setLeftClickListener {
                onBackPressed()
            }
            setRightIcon(R.drawable.icon_report_gray)
            setRightVisible(true)
            setRightClickListener {
                "设计图暂无举报按钮".toast()
            }
        }
        // A missing argument falls back to id 0, so the request is always made.
        val sourceId = this.sourceId ?: 0
        // The loader is dismissed at the start of the callback, so it closes on both the success
        // and the error path.
        showLoading()
        viewModel.listInspirationChatInfo(sourceId) { data ->
            dismissLoading()
            // An empty error string is treated as success; any other text is shown as a toast and
            // the containers stay as the layout declares them.
            if (data.error.isEmpty()){
                requireView().findViewById<TextView>(R.id.tvPromptDesc).text = data.describe
                // lineCount is only meaningful after the TextView has been laid out, so the check
                // waits for a posted runnable instead of reading it right after setting the text.
                requireView().findViewById<TextView>(R.id.tvPromptDesc).post {
                    val layout = requireView().findViewById<TextView>(R.id.tvPromptDesc)
                    // For example, a description wrapping to 5 lines reveals the link, while one
                    // of 3 lines leaves it hidden.
                    if (layout.lineCount > 3){
                        requireView().findViewById<TextView>(R.id.tvPromptTitleShowAll).setVisible()
                        // Tapping hides the link, lifts the height cap to l.Q(1000) and switches
                        // the height to WRAP_CONTENT. Reassigning layoutParams makes the view
                        // measure again at the new size.
                        requireView().findViewById<TextView>(R.id.tvPromptTitleShowAll).onClick {
                            requireView().findViewById<TextView>(R.id.tvPromptTitleShowAll).setGone()
                            requireView().findViewById<TextView>(R.id.tvPromptDesc).maxHeight = l.Q(1000)
                            val params = requireView().findViewById<TextView>(R.id.tvPromptDesc).layoutParams
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            requireView().findViewById<TextView>(R.id.tvPromptDesc).layoutParams = params
                        }

                    }
                }
                requireView().findViewById<InspirationPromptCard>(R.id.cardPromptArea).bind(data)
                requireView().findViewById<TextView>(R.id.btnChat).onClick {
                    // The chat screen receives only the entry's prompt_word, not its id.
                    mainNavigator.openAiChat(AIChatBundleData(prompt = data.prompt_word))
                }
                requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
                    setTitle(data.title)
                }
                // These containers are shown only here, so their content never appears before data
                // has arrived.
                requireView().findViewById<NestedScrollView>(R.id.containerContent).setVisible()
                requireView().findViewById<FrameLayout>(R.id.containerBottom).setVisible()
            } else {
                data.error.toast()
            }
        }
    }

    companion object {
        /**
         * Callers must put the source id under this key, because sourceId is read from it.
         */
        const val KEY_SOURCE_ID = "source_id"
    }
}
