package com.app.base.player.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoPlayerActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  
  private final Object componentLock = new Object();
  
  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          // The volatile field lets the double-checked lock publish a fully built manager to other
          // threads.
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Uses the Hilt view model factory when one exists, otherwise the superclass default.
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }
  
  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle bundle) {
    ((PlayerActivityInjector)generatedComponent()).injectVideoPlayerActivity((VideoPlayerActivity)this);
    // Injection runs before super.onCreate, so injected fields are already set when base setup
    // reads them.
    super.onCreate(bundle);
  }
}
