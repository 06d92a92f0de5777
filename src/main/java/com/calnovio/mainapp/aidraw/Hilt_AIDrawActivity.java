/*
 * Adds Hilt injection to AIDrawActivity: onCreate fetches the activity component, built lazily
 * under a lock, and injects the activity before the base class's onCreate runs. ViewModels default
 * to Hilt's activity factory when it returns one.
 */
package com.calnovio.mainapp.aidraw;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawActivity extends AppBaseActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the locked recheck mean only one ActivityComponentManager is created
    // per activity, even if several threads ask at once.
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
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIDrawActivityInjector) generatedComponent()).injectAIDrawActivity((AIDrawActivity) this);
    // Comes after injection so the injected members are already set when the base onCreate runs.
    super.onCreate(savedInstanceState);
  }
}
