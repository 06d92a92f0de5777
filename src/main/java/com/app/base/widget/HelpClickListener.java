/*
 * Click listener for the help view; each click only checks that the bar it holds is non-null.
 */
package com.app.base.widget;

import android.view.View;

import java.util.Objects;

public final class HelpClickListener implements View.OnClickListener {

    public final AppNavigationBar bar;

    public HelpClickListener(AppNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(bar);
    }
}
