package com.android.base.interfaces;

import androidx.viewpager.widget.ViewPager;

/**
 * 仅使用于{@code ViewPager}
 *
 * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
 * @see ViewPager.OnPageChangeListener
 */
@SuppressWarnings("unused")
public interface OnPageChangeListenerAdapter extends ViewPager.OnPageChangeListener {
}
