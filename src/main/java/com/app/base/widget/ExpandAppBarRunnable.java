/*
 * Expands the given AppBarLayout when run; posted with a delay after a title double click.
 */
package com.app.base.widget;

import com.google.android.material.appbar.AppBarLayout;

public final class ExpandAppBarRunnable implements Runnable {

    public final AppBarLayout appBarLayout;

    public ExpandAppBarRunnable(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final void run() {
        appBarLayout.setExpanded(true);
    }
}
