/*
 * Gives AIChatActivity its Hilt wiring. The activity component is built on first request, cast to
 * AIChatActivityInjector to inject the activity's fields in onCreate, and also asked for the
 * default ViewModel factory so Hilt view models can be resolved.
 */
package com.calnovio.mainapp.aichat;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for AIChatActivity: lazily builds the activity component and injects the activity on
 * creation.
 */
public abstract class Hilt_AIChatActivity extends AppBaseActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock makes sure only one manager is created when two threads race here.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the base activity's factory when Hilt supplies none.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so mMainNavigator is set when the views are built.
    ((AIChatActivityInjector) generatedComponent()).injectAIChatActivity((AIChatActivity) this);
    super.onCreate(savedInstanceState);
  }
}
