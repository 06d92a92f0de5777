package com.calnovio.mainapp.home.presentation.dialog

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.data.model.HomeDialogItemData
import com.calnovio.mainapp.home.presentation.card.banner.HomeAssembleDialogBannerItemFactory
import com.calnovio.mainapp.main.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.Indicator

/**
 * The home startup sheet for subscribers: a turning banner of the configured home dialog items
 * (home.homeDialog), a dot row under it showing the current page, and a close button. Tapping a
 * page runs [HomeAssembleBuilder.onItemClick] with its item; sliding the sheet down closes it.
 */
class HomeAssembleDialog(val builder: HomeAssembleBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    /** The banner pages, in order; the click listener reads the tapped one from here. */
    var items: List<HomeDialogItemData>? = builder.homeDialogData

    private val pointAdapter = HomeAssembleAdapter(builder.context)

    init {
        setContentView(R.layout.dialog_home_assemble)
        val list = builder.homeDialogData
        // The first page starts selected; every other dot starts off.
        list.forEachIndexed { index, item -> item.isSelected = index == 0 }

        // The dot row is the banner's indicator, laid over the bottom of the pages.
        val points = RecyclerView(builder.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = pointAdapter
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        pointAdapter.replaceAll(list)
        val indicator = object : Indicator {
            override fun getView(): View = points
            override fun initIndicatorCount(pagerCount: Int) = Unit
            override fun onPageSelected(position: Int) {
                list.forEachIndexed { index, item -> item.isSelected = index == position }
                pointAdapter.notifyDataSetChanged()
            }
        }

        findViewById<Banner>(R.id.bannerHomeAssemble)?.apply {
            setHolderCreator(HomeAssembleDialogBannerItemFactory())
            setAutoPlay(list.size > 1)
            setIndicator(indicator)
            setOnPageClickListener(HomeAssembleBannerClickListener(this@HomeAssembleDialog))
        }?.setPages(list)

        findViewById<ImageView>(R.id.ivHomeAssembleClose)?.onDebouncedClick { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Opens at full height; sliding it down past 40% closes it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(HomeAssembleSheetCallback(this))
    }
}
