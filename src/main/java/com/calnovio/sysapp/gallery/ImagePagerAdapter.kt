/*
 * Builds an image detail fragment for every media item up front and serves them to a
 * DragViewPager. BaseMedia items use their absolute file path with an empty thumbnail; every other
 * item must be a MixMedia and supplies its uri and thumbUri strings. Each fragment gets its list
 * index and the pager's iAnimClose listener. Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages.
 */
package com.calnovio.sysapp.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.common.withList
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia
import com.calnovio.mainapp.home.presentation.dialog.newImageDetailFragment

class ImagePagerAdapter(fm: FragmentManager, private val mMedias: List<Any>, private val mPager: DragViewPager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Holds the pages in media order; getCount and getItem read only this list, not mMedias.
     */
    private var mFragmentList = mutableListOf<Fragment>()

    private fun setViewList(fragmentList: List<BaseFragment>) {
        mFragmentList.clear()
        mFragmentList.addAll(fragmentList)
        // This tells the already attached pager to rebuild its pages from the new list.
        notifyDataSetChanged()
    }

    private fun updateData() {
        mMedias.withList {
            mMedias.mapIndexed { index, media ->
                if (media is BaseMedia) {
                    newImageDetailFragment(AppContext.getAppContext().let { context -> MediaUtils.getAbsolutePath(context, media.uri) }, "", index).apply {
                        setAnimCloseListener(mPager.iAnimClose)
                    }
                } else {
                    (media as MixMedia).let {
                        newImageDetailFragment(it.uri.toString(), it.thumbUri.toString(), index).apply {
                            setAnimCloseListener(mPager.iAnimClose)
                        }
                    }
                }
            }.let {
                this@ImagePagerAdapter.setViewList(it)
            }
        }
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Property initializers run before this block, so mFragmentList already exists. The adapter
     * attaches itself while the list is empty (count 0), and updateData then fills the list and
     * notifies the pager.
     */
    init {
        mPager.adapter = this
        updateData()
    }
}
