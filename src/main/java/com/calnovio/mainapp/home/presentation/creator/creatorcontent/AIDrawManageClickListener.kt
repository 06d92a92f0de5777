package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R

/** AIDraw manage click adapter. */
internal class AIDrawManageClickListener(
    private val navigationBar: AppNavigationBar,
    private val fragment: AIDrawListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no drawings the toggle is refused and a toast is shown, so manage mode, the
        // bottom bar and the navigation text stay unchanged.
        if (fragment.adapter.getItems().isEmpty()) {
            ToastUtil.show("没有可删除的图片")
            return
        }
        // The adapter delete flag, bottom bar visibility and right text all follow manageMode.
        fragment.manageMode = !fragment.manageMode
        fragment.adapter.setShowDelete(fragment.manageMode)
        fragment.requireView().findViewById<ConstraintLayout>(R.id.clBottom).setVisibleOrGone(fragment.manageMode)
        navigationBar.setRightText(if (fragment.manageMode) "取消" else "管理")
    }
}
