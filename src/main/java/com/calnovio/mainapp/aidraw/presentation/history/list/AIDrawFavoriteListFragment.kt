/*
 * Lists favorited drawings by handing its layout, empty view and recycler view to the generated
 * Hilt base class. It listens on the live bus for favorite-removal events, removes the matching
 * work from favoriteAdapter and shows the empty view once nothing is left.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_draw_favorite_list.*

@AndroidEntryPoint
open class AIDrawFavoriteListFragment : Hilt_AIDrawFavoriteListFragment() {

    override fun provideLayout(): Any {
        return R.layout.fragment_ai_draw_favorite_list
    }

    override fun getEmptyView(): View {
        return workEmpty
    }

    override fun getRecyclerView(): RecyclerView {
        return rvFavoriteHistory
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        workEmpty.setMessage("没有相关绘画")
    }

    override fun onWorkSelected(
        data: AIDrawWorks,
    ) {

    }

    override fun subscribeEvents() {
        super.subscribeEvents()
        AIDrawLiveBus.mutableLiveData<AIDrawWorks>("receiver_ai_draw_img_favorite_del")
            .observe(this) { delete ->
                favoriteAdapter.removeItem(delete)
                // The empty view is only shown here, never hidden again.
                if (favoriteAdapter.getItems().isEmpty()) {
                    getEmptyView().setVisible()
                }
                // Load-more is bound again on the same recycler view with a condition that always
                // returns false.
                bindLoadMore(getRecyclerView(), loadMoreController()) { false }
            }
    }

}
