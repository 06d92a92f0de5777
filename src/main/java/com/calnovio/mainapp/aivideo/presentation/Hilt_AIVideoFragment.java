/*
 * Joins AIVideoFragment to Hilt through attach. Either onAttach overload calls injectIfNecessary.
 * That method wraps the host context in a FragmentContextWrapper, stores the wrapper, and injects
 * the fragment through the component from generatedComponent. The stored wrapper is what
 * getContext returns and also marks that injection already ran, so repeated attaches inject only
 * once. Layout inflation is rerouted through a wrapper as well, and the view-model factory comes
 * from Hilt when one exists.
 */
package com.calnovio.mainapp.aivideo.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIVideoFragment extends AIVideoFrameImgFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach, so getContext returns null before then.
   */
  private ContextWrapper componentContext;
  
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentLock = new Object();
  
  private void injectIfNecessary() {
    if (this.componentContext == null) {
      // Assigned first. A later call finds it set and neither rewraps the context nor injects
      // again.
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((AIVideoFragmentInjector)generatedComponent()).inject((AIVideoFragment)this);
    } 
  }
  
  @Override
  public Context getContext() {
    // Returns the wrapper rather than the raw host context, and returns null before attach.
    return this.componentContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the superclass factory only when Hilt returns null.
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }
  
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() inside injectIfNecessary returns the new
    // host context.
    injectIfNecessary();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater together with this fragment, so views inflated from it get a context tied
    // to the fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }
  
  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
  
  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Snapshot of the wrapper from any earlier attach. It is null on the first attach.
    ContextWrapper contextWrapper = this.componentContext;
    // The condition holds when nothing was attached yet, or when the earlier wrapper resolves to
    // this same activity. For example, a repeat attach to one host passes, while a fragment
    // carried over to a new activity does not.
    DialogUtils.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
