/*
 * Injects SubscriptionCenterActivity during creation, using an activity component that is built
 * the first time it is requested. It also provides the injection library's view model factory when
 * that factory exists.
 */
package com.calnovio.mainapp.subscription;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

public abstract class Hilt_SubscriptionCenterActivity extends AppBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is used only when the library lookup returns null.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injecting before super.onCreate means the base class's onCreate code already sees the
     * injected fields.
     */
    @Override // androidx.activity.ComponentActivity
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        ((SubscriptionCenterActivityEntryPoint) generatedComponent()).injectSubscriptionCenterActivity((SubscriptionCenterActivity) this);
        super.onCreate(bundle);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile field and the second check under the lock ensure a single manager, even
        // when threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
