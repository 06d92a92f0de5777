/*
 * Static hooks that take a TabSelectedListener and a Tab for the select and unselect events. Both
 * bodies are empty, so a call does nothing.
 */
package com.android.base.interfaces;

import com.google.android.material.tabs.TabLayout;

/**
 * TabSelectedDispatch 用来给 TabSelectedListener 事件分发
 */
public final class TabSelectedDispatch {

    public static void dispatchTabSelected(
            TabSelectedListener tsl,
            TabLayout.Tab tab
            ) {
    }

    public static void dispatchTabUnselected(
            TabSelectedListener tsl,
            TabLayout.Tab tab
    ) {
    }
}
