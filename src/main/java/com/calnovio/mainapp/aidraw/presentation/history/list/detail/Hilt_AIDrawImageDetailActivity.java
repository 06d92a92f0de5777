/*
 * Base activity that injects AIDrawImageDetailActivity's dependencies before its lifecycle starts.
 * It creates one ActivityComponentManager per activity on first use and casts that manager's
 * component to AIDrawImageDetailActivityInjector. It then injects the activity at the top of
 * onCreate. Default view model creation goes through the injection library's activity factory when
 * one is available.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list.detail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawImageDetailActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Set on first use by generatedComponent. It is volatile so that a thread seeing it non-null
   * also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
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
    if (delegateFactory != null) {
      return delegateFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are already set when the
    // superclass's onCreate runs.
    __injectAIDrawImageDetailActivity();
    super.onCreate(savedInstanceState);
  }

  private void __injectAIDrawImageDetailActivity() {
    AIDrawImageDetailActivityInjector injector = (AIDrawImageDetailActivityInjector) generatedComponent();
    AIDrawImageDetailActivity aIDrawImageDetailActivity = ((AIDrawImageDetailActivity) this);
    injector.injectAIDrawImageDetailActivity(aIDrawImageDetailActivity);
  }
}
