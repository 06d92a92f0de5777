package com.android.base.interfaces;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 仅使用于{@code DrawerLayout}
 *
 * @see DrawerLayout.DrawerListener
 */
@SuppressWarnings("unused")
public interface DrawerListenerAdapter extends DrawerLayout.DrawerListener {
}
