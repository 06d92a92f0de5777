/*
 * Hilt base for the local redraw activity. It builds an activity component lazily, injects the
 * activity with it at the start of onCreate, and supplies Hilt's ViewModel factory when one
 * exists.
 */
package com.calnovio.mainapp.aidraw.presentation.edit;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawImgLocalReDrawActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked once outside and once inside the lock, so at most one manager is created and
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the base activity's factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        // 获取EntryPoint接口实例并执行注入
        ((AIDrawImgLocalReDrawActivityEntryPoint) generatedComponent()).inject((AIDrawImgLocalReDrawActivity) this);
        // Injection comes before super.onCreate, so injected fields are already set when the base
        // class's creation logic runs.
        super.onCreate(bundle);
    }
}
