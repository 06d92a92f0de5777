/*
 * Supplies the base class with its layout, recycler view and empty view, and handles a selected
 * work through a block configured with a message, button texts and a positive listener. The
 * positive listener checks the network, shows loading and asks the view model to delete the work
 * by id. On success it removes the item from favoriteAdapter, shows the empty view when none
 * remain, rebinds load-more, shows a toast and posts the work on a bus channel. On failure it only
 * shows a toast.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.X0
import cn.belnoro.android.Z
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AIDrawWorksListFragment :
    Hilt_AIDrawWorksListFragment() {
    /**
     * Both lookups use requireView, so they must be called only while the fragment's view exists.
     */
    override fun getRecyclerView(): RecyclerView =
        requireView().findViewById(R.id.rvWorkHistory)
    override fun getEmptyView(): View =
        requireView().findViewById(R.id.workEmpty)

    override fun provideLayout(): Any {
        return R.layout.fragment_ai_draw_works_list
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<ContentEmptyView>(R.id.workEmpty).setMessage("没有相关绘画")
    }

    override fun onWorkSelected(data: AIDrawWorks) {
        requireActivity().X0 {
            buttonText = ""
            message = "确定删除当前作品吗？"
            positiveText = "删除"
            buttonColor = context.Z(R.color.red)
            setPositiveListener {
                // Returns before showing loading or sending any request when checkNetwork reports
                // false.
                if (!AppContext.get().checkNetwork(true)) {
                    return@setPositiveListener
                }
                showLoading()
                viewModel.delDrawImg(data.id) {
                    // Loading is dismissed before the branch, so both success and failure end it.
                    dismissLoading()
                    // A null response counts as a failure.
                    if (it?.succeed == true) {
                        favoriteAdapter.removeItem(data)
                        if (favoriteAdapter.items.isEmpty()) {
                            getEmptyView().setVisible()
                        }
                        bindLoadMore(getRecyclerView(), loadMoreController()) { false }
                        ToastUtil.showToast("删除成功")
                        // Posts the deleted work on this named channel so that its observers
                        // receive it.
                        AIDrawLiveBus.channel("receiver_ai_draw_img_favorite_del").postValue(data)
                    } else {
                        // Falls back to the generic failure text when the response or its errorMsg
                        // is null.
                        ToastUtil.showToast(it?.errorMsg ?: "删除失败")
                    }
                }
            }
        }
    }
}
