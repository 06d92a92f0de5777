/*
 * Base fragment that injects AIMusicMusicLibFragment the first time it attaches. The first
 * onAttach stores a FragmentContextWrapper of the host context in injectedContext. It then injects
 * through the component of a FragmentComponentManager created once and cast to
 * AIMusicMusicLibFragmentInjector. The stored wrapper is also what getContext returns, so that
 * call gives null until the fragment has attached.
 */
package com.calnovio.mainapp.aimusic.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.fragment.BaseFragment;
import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIMusicMusicLibFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Doubles as the injected-once marker. Nothing here resets it to null.
   */
  private ContextWrapper injectedContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private void initializeComponentContext() {
      // super.getContext() is needed because getContext is overridden to return this field, which
      // is still null here.
      injectedContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
  }

  private void injectIfNeeded() {
    // Reached from both attach overrides, and the null check keeps injection to one run per
    // fragment.
    if (injectedContext == null) {
      initializeComponentContext();
      injectAIMusicMusicLibFragment();
    }
  }

  @Override
  public Context getContext() {
    return injectedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory delegateFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (delegateFactory != null) {
      return delegateFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = injectedContext;
    // The condition passes only with no stored wrapper yet, or when that wrapper's activity equals
    // the attaching activity. A retained fragment moved to a new activity makes it false.
    DialogUtils.checkStateFormat(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  protected void injectAIMusicMusicLibFragment() {
    ((AIMusicMusicLibFragmentInjector) generatedComponent()).inject(((AIMusicMusicLibFragment) this));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated here get a context that also carries this fragment, in addition to the host
    // context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
