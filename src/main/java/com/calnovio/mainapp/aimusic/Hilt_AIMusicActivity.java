/*
 * Base activity that injects AIMusicActivity's dependencies before its lifecycle begins. It uses a
 * lazily created ActivityComponentManager whose component is cast to AIMusicActivityInjector.
 * Default view model factories come from the injection library when it supplies one, and from the
 * superclass otherwise.
 */
package com.calnovio.mainapp.aimusic;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIMusicActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking. The unlocked check skips synchronization once the manager
    // exists, and the second check inside the lock stops two racing threads from each creating
    // one.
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
    ViewModelProvider.Factory delegateFactory = DefaultViewModelFactories.getActivityFactory(this);
    // A null delegate means the library offers no factory for this activity, so the superclass
    // default is used.
    if (delegateFactory != null) {
      return delegateFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    __injectAIMusicActivity();
    super.onCreate(savedInstanceState);
  }

  private void __injectAIMusicActivity() {
    AIMusicActivityInjector injector = (AIMusicActivityInjector) generatedComponent();
    AIMusicActivity aIMusicActivity = ((AIMusicActivity) this);
    injector.injectAIMusicActivity(aIMusicActivity);
  }
}
