/*
 * Handles actions from the prompt tip card on the new draw fragment. A reset reloads tips only
 * when the network check passes, then shows them again with this same listener. A click requires a
 * logged-in user and is refused with a toast in the ImgToText and BlendImg modes. Otherwise the
 * click replaces the prompt field's text with the tip and puts the cursor at its end.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.openLoginDefault
import com.calnovio.mainapp.aidraw.card.prompt.PromptActionListener
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.main.R

class PromptTipCardListener(val fragment: AIDrawNewFragment) : PromptActionListener {
    override fun onPromptReset() {
        if (!AppContext.appAccessor.appContext.checkNetwork(true)) {
            return
        }
        fragment.aiDrawViewModel.loadPromptTip { data ->
            fragment.showPromptTip(data, this)
        }
    }

    override fun onPromptClick(data: String, view: View) {
        // A logged-out user is sent to login, and the tip is not applied.
        if (!AppContext.appAccessor.appDataSource.userLogined()) {
            fragment.mainNavigator.openLoginDefault()
            return
        }

        if (fragment.aiDrawViewModel.drawSelectedType == "ImgToText") {
            ToastUtil.show("\u56fe\u751f\u6587\u6a21\u5f0f\u4e0d\u53ef\u8f93\u5165\u63d0\u793a\u8bcd")
            return
        }

        if (fragment.aiDrawViewModel.drawSelectedType == "BlendImg") {
            ToastUtil.show("\u5408\u6210\u56fe\u6a21\u5f0f\u4e0d\u53ef\u8f93\u5165\u63d0\u793a\u8bcd")
            return
        }

        fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(data)
        // The cursor is set to data.length, which is the end of the newly set text.
        fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setSelection(data.length)
    }

}
