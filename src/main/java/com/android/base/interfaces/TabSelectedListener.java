package com.android.base.interfaces;

import com.google.android.material.tabs.TabLayout;

/**
 * 仅使用于{@code TabLayout}
 *
 * @see TabLayout.OnTabSelectedListener
 */
@SuppressWarnings("unused")
public interface TabSelectedListener extends TabLayout.OnTabSelectedListener {
}
