/*
 * Hooks CreateArticleActivity into Dagger Hilt. onCreate injects the activity through
 * CreateArticleActivityEntryPoint, using an activity component whose ActivityComponentManager
 * generatedComponent creates lazily, before handing control to AppBaseActivity. ViewModels default
 * to Hilt's activity factory when one is available.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CreateArticleActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the null check outside the lock in generatedComponent reads a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Keeps the superclass factory if Hilt returns none for this activity.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, and the second
        // check leaves exactly one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate so injected fields are already set when the base class
     * onCreate, and any fragments it restores, run. The cast requires the instance to be a
     * CreateArticleActivity.
     */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        ((CreateArticleActivityEntryPoint) generatedComponent()).inject((CreateArticleActivity) this);
        super.onCreate(bundle);
    }
}
