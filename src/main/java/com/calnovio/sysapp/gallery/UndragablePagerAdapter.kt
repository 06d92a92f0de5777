/*
 * Maps media items to image detail pages like ImagePagerAdapter, but creates each fragment only
 * when the pager asks for it in getItem. The count comes straight from mMedias, and unlike
 * ImagePagerAdapter this adapter does not attach itself to mPager.
 */
package com.calnovio.sysapp.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia
import com.calnovio.mainapp.home.presentation.dialog.newImageDetailFragment

class UndragablePagerAdapter(fm: FragmentManager, private val mMedias: List<Any>, private val mPager: DragViewPager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return mMedias.size
    }

    override fun getItem(position: Int): Fragment {
        // Any item that is not a BaseMedia is cast to MixMedia, so other types throw a
        // ClassCastException.
        val it = mMedias[position]
        return if (it is BaseMedia) {
            newImageDetailFragment(AppContext.getAppContext().let { context -> MediaUtils.getAbsolutePath(context, it.uri) }, "", position).apply {
                setAnimCloseListener(mPager.iAnimClose)
            }
        } else {
            (it as MixMedia).let { media ->
                newImageDetailFragment(media.uri.toString(), media.thumbUri.toString(), position).apply {
                    setAnimCloseListener(mPager.iAnimClose)
                }
            }
        }
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on each data-set change.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
