/*
 * Builds a feedback or complaint form whose texts come from a cached config, then sends what the
 * user types. On view setup it reads the "common_config" entity from stable storage and keeps its
 * feedback and complain sections. The page_type argument then picks one section to fill the bar
 * title, hints, tips and button label. The submit button checks that both fields are filled, hands
 * them to the view model and closes the page.
 */
package com.calnovio.mainapp.setting

import com.android.base.app.fragment.BaseFragment
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import cn.belnoro.android.pop
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.showToast
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.ReportData
import com.calnovio.mainapp.data.showComplainDialog
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComplainFragment : Hilt_ComplainFragment() {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Read from the fragment arguments under "page_type"; the value chooses between the feedback
     * and complaint texts.
     */
    private val pageType: Int by FragmentArgumentProperty("page_type")
    private val pageContent: String? by FragmentArgumentProperty("page_content")

    /**
     * Set only when the cached config is found; otherwise both stay null, and every text taken
     * from them is null.
     */
    private var feedbackData: ReportData? = null
    private var complainData: ReportData? = null

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val complainNavBar = requireView().findViewById<AppNavigationBar>(R.id.complainNavBar)
        applyStatusBarPadding(complainNavBar)
        requireView().findViewById<AppNavigationBar>(R.id.complainNavBar).also { navBar ->
            var title: String? = null

            // Returns null when nothing is saved under "common_config", in which case the title is
            // never set.
            val data: ConfigData? = AppContext.accessor.storageManager.stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
            if (data != null) {
                feedbackData = data.feedback
                complainData = data.complain
                // 1: feedback page, otherwise complaint page
                title = if (pageType != 1) {
                    data.complain?.title
                } else {
                    data.feedback?.title
                }
                navBar.setTitle(title)
            }

            navBar.setLeftVisible(true)
            navBar.restoreBackIcon()
            navBar.setBarBackgroundColor(Color.TRANSPARENT)
            navBar.setLeftClickListener(ComplainBackClickListener(this@ComplainFragment))
            navBar.setTitleColor(R.color.font_f17)
        }
        val title: String?
        val editTextContent: String
        val editTextContactInfoHint: String?
        val txtTips: String?
        val btnText: String?

        // 2: complaint page, otherwise feedback page
        if (pageType == 2) {
            title = complainData?.contentHint
            editTextContactInfoHint = complainData?.telephoneHint
            // Swaps literal backslash-n sequences from the config for the platform line separator,
            // so the tips show as separate lines.
            txtTips = complainData?.description?.replace("\\n", System.getProperty("line.separator"))
            btnText = complainData?.btnText
            editTextContent = "请输入您的投诉建议"
        } else {
            title = feedbackData?.contentHint
            editTextContactInfoHint = feedbackData?.telephoneHint
            txtTips = feedbackData?.description?.replace("\\n", System.getProperty("line.separator"))
            btnText = feedbackData?.btnText
            editTextContent = "请输入您的意见反馈"

        }

        requireView().findViewById<TextView>(R.id.tvDescription).text = title

        requireView().findViewById<EditText>(R.id.etContent).hint = editTextContent

        requireView().findViewById<EditText>(R.id.etContactInfo).hint = editTextContactInfoHint


        requireView().findViewById<TextView>(R.id.txtTips).text = txtTips

        requireView().findViewById<Button>(R.id.btnComplain).text = btnText
        // Pre-fills the content, for example "Id:42" when page_content is "42", or "Id:null" when
        // the argument is missing.
        requireView().findViewById<EditText>(R.id.etContent).setText("Id:${pageContent}")


        requireView().findViewById<Button>(R.id.btnComplain).onDebouncedClick {
            // Defaults to the feedback message; the complaint page overrides it below.
            var errorTips: String? = feedbackData?.message
            if (pageType == 2) {
                errorTips = complainData?.message

            }

            // Because the content is pre-filled, this toast appears only after the user clears the
            // field.
            if (requireView().findViewById<EditText>(R.id.etContent).text.isNullOrEmpty()) {
                showToast(errorTips)
            } else if (requireView().findViewById<EditText>(R.id.etContactInfo).text.isNullOrEmpty()) {
                showToast("请填写您的联系方式")
            } else {
                // Contact info is passed first and content second; the lambda receives whether the
                // submission succeeded.
                viewModel.feedback(
                    requireView().findViewById<EditText>(R.id.etContactInfo).text.toString(),
                    requireView().findViewById<EditText>(R.id.etContent).text.toString()
                ) {
                    // The dialog shows only on success; on feedback pages its message stays empty,
                    // since submitDesc is taken only for pageType 2.
                    if (it) {
                        var submitDesc = ""
                        if (pageType == 2) {
                            submitDesc = complainData?.submitDesc ?: ""
                        }
                        showComplainDialog(requireContext()) {
                            message = submitDesc
                            confirm = {
                            }
                        }
                    }
                }
                // Called as soon as viewModel.feedback returns, without waiting for the result
                // lambda.
                pop()
            }
        }
    }


    override fun getContentLayout(): Any =
        R.layout.fragment_complain

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
