/*
 * Wires LearningCenterNewFragment, a BaseListFragment of T, into Hilt's fragment component. Attach
 * triggers injectIfNeeded, which builds a FragmentContextWrapper, fetches the component through
 * the lazily created FragmentComponentManager and injects via LearningCenterNewEntryPoint. Nothing
 * is injected and getContext stays null before the first onAttach. After it, the wrapper supplies
 * the context for getContext and for every layout inflater.
 */
package com.calnovio.mainapp.home.presentation.learning;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseListFragment;
import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

public abstract class Hilt_LearningCenterNewFragment<T> extends BaseListFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  /**
   * Volatile so a manager created under componentLock by one thread is seen fully constructed by
   * threads that skip the lock.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only to the same activity that the stored wrapper resolves to.
    DialogUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  private void injectIfNeeded() {
    if (contextWrapper == null) {
      // Wrapping super.getContext() rather than getContext() matters: the override returns this
      // field, which is null at this point.
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LearningCenterNewEntryPoint) generatedComponent()).inject((LearningCenterNewFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper around the inflater gives views inflated here a context linked to this fragment
    // rather than the bare host context.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
