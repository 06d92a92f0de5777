/*
 * Base for HomeDrawerFragment that ties it to the Hilt fragment component. On first attach it
 * wraps the host context, lazily builds the component through a FragmentComponentManager, and
 * injects the fragment through HomeDrawerFragmentEntryPoint. After that, getContext and the layout
 * inflater both expose fragment-bound wrapper contexts, and ViewModel lookups prefer the factory
 * Hilt supplies.
 */
package com.calnovio.mainapp.home.presentation.home;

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

public abstract class Hilt_HomeDrawerFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper viewContextWrapper;

  // Synchronization for both the componentManager and component to satisfy lazy semantics.
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  // Wraps the base context once and injects this fragment on first attach.
  private void injectIfNeeded() {
    // Both onAttach overloads call this method. Because viewContextWrapper also serves as the
    // injected flag, a second call neither rewraps the context nor injects again.
    if (viewContextWrapper == null) {
      Context context = super.getContext();
      viewContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((HomeDrawerFragmentEntryPoint) generatedComponent()).inject((HomeDrawerFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach sets the wrapper. After that it returns the wrapper, not
    // the raw host context.
    return viewContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the fragment factory from DefaultViewModelFactories when it returns one. Otherwise it
    // falls back to BaseFragment's default.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapped around both the inflater and the
    // fragment, instead of the bare host context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Once the field is set, the volatile read skips the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper contextWrapper = viewContextWrapper;
    // The check passes when nothing has been attached yet, or when the stored wrapper still
    // resolves to the same activity that is now attaching.
    DialogUtils.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    injectIfNeeded();
  }
}
