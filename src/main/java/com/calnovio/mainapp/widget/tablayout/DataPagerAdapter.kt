/*
 * A pager adapter backed by two parallel lists, one of fragments and one of titles, matched by
 * index. The add and remove methods change both lists together and then notify the pager. Because
 * getItemPosition answers POSITION_NONE, every notification rebuilds all pages.
 */
package com.calnovio.mainapp.widget.tablayout

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

/**
 * describe: 自定义Fragment页面适配器，基于FragmentStatePagerAdapter。
 */
class DataPagerAdapter(fm: FragmentManager, private var mTitles: ArrayList<String>,
                       private val mFragmentList: ArrayList<Fragment>)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // 指定 position 添加 Item
    fun addItem(fragment: Fragment, title: String, index: Int) {
        // The index must be between 0 and the list size. Fragments shift right, so inserting at 1
        // into [A, B] gives [A, new, B].
        mFragmentList.add(index, fragment)
        mTitles.add(index, title)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        // The page count comes from the titles list, so both lists must stay the same length.
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every existing page counts as gone, so the pager rebuilds all fragments on each change.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }

    // 清空 Item
    fun removeAll() {
        mFragmentList.clear()
        mTitles.clear()
        notifyDataSetChanged()
    }

    // 移除 position 的 Item
    fun removeItem(index: Int) {
        mFragmentList.removeAt(index)
        mTitles.removeAt(index)
        notifyDataSetChanged()
    }

    fun setTitles(mTitles: ArrayList<String>) {
        // This swaps in a new titles list while the fragment list stays as it was.
        this.mTitles = mTitles
        notifyDataSetChanged()
    }
}
