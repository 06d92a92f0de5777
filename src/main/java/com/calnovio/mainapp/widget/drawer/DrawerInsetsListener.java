/*
 * Passes window insets to the HomeDrawerLayout, flagging whether any top system inset exists. It
 * then consumes the system insets so they are not applied again further down.
 */
package com.calnovio.mainapp.widget.drawer;

import android.view.View;
import android.view.WindowInsets;

class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

        DrawerInsetsListener(HomeDrawerLayout drawerLayout) {
        }

        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            ((HomeDrawerLayout) v).applyWindowInsets(insets, insets.getSystemWindowInsetTop() > 0);
            WindowInsets insetsApplied = insets.consumeSystemWindowInsets();
            return insetsApplied;
        }
}
