/*
 * Implements LoadingView with one LoadingDialog that is created lazily and reused for every later
 * show; it is only dismissed and never recreated. Both show methods call ensureDialog first, and
 * isLoading and dismissLoading return false or do nothing until the first show.
 */
package com.app.base.widget.dialog

import android.content.Context
import com.android.base.app.ui.LoadingView

open class LoadingDialogHelper(private val context: Context) : LoadingView {
	private var loadingDialog: LoadingDialog? = null


	private fun ensureDialog() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog(context).apply {
				setCanceledOnTouchOutside(false)
			}
		}
	}

	override fun showLoading(canceledOnTouchOutside: Boolean) {
		ensureDialog()
		// The flag goes to setCancelable, while cancelling by an outside touch stays off as set at
		// creation.
		loadingDialog!!.setCancelable(canceledOnTouchOutside)
		// Plain loading shows empty tips and no gray background.
		loadingDialog!!.showWithTips("", false)
	}

	override fun showMessage(text: CharSequence) {
			ToastUtil.show(text)
	}

	override fun showLoadingWithMessage(
		text: CharSequence,
		canceledOnTouchOutside: Boolean,
		tryGrayBackground: Boolean
	) {
		ensureDialog()
		loadingDialog!!.setCancelable(canceledOnTouchOutside)
		loadingDialog!!.showWithTips(text, tryGrayBackground)
	}

	override fun isLoading(): Boolean {
		return loadingDialog != null && loadingDialog!!.isShowing
	}

	override fun dismissLoading() {
		if (loadingDialog != null && loadingDialog!!.isShowing) {
			loadingDialog!!.dismiss()
		}
	}
}
