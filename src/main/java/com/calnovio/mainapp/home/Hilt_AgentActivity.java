/*
 * Base for AgentActivity that ties it to the Hilt activity component: onCreate injects the
 * activity, and ViewModels default to Hilt's activity factory. generatedComponent lazily creates a
 * single ActivityComponentManager and returns its component.
 */
package com.calnovio.mainapp.home;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AgentActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  public Hilt_AgentActivity() {
    super();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AgentActivityEntryPoint) generatedComponent()).inject((AgentActivity) this);
    // Injection runs before super.onCreate so injected fields are already set when the base
    // class's onCreate code runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the superclass factory when Hilt supplies none.
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock, together with the volatile field, keeps two threads
        // from each creating a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

}
