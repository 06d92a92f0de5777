/*
 * Base activity whose view setup finds the layout's common_toolbar, installs it as the support
 * action bar and, when a bar results, shows the up arrow and sends navigation clicks to a
 * NavigationClickListener.
 */
package com.app.base.app;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.app.base.R;

public abstract class ToolBarActivity extends AppBaseActivity {

    protected Toolbar toolbar;

    @Override
    @CallSuper
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar bar = getSupportActionBar();
        if (null != bar) {
            bar.setDisplayHomeAsUpEnabled(true);
            // Drops the extra start inset beside the navigation icon.
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
    }

}
