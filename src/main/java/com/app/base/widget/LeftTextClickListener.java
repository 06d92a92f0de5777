/*
 * Click listener for the left text view; each click only checks that the stored bar is non-null.
 */
package com.app.base.widget;

import android.view.View;

import java.util.Objects;

public final class LeftTextClickListener implements View.OnClickListener {

    public final AppNavigationBar bar;

    public LeftTextClickListener(AppNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(bar);
    }
}
