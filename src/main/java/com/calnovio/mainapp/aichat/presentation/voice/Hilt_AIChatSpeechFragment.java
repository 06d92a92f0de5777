/*
 * Adds Hilt injection to AIChatSpeechFragment. Both onAttach overloads go through injectIfNeeded,
 * which wraps the host context, fetches the lazily built fragment component and injects the
 * fragment once, using componentContext as its done flag. getContext and the layout inflater hand
 * out that wrapped context, so getContext is null before the first attach. ViewModels use Hilt's
 * fragment factory when one is returned, and the inherited factory otherwise.
 */
package com.calnovio.mainapp.aichat.presentation.voice;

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

public abstract class Hilt_AIChatSpeechFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, while the
    // synchronized recheck stops two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The condition holds when nothing was wrapped yet or the wrapped context still leads to this
    // same activity; a fragment re-attached to a different activity fails it.
    DialogUtils.checkStateFormat(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      // Assigned before injecting, so any later onAttach call finds it set and skips this block.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      AIChatSpeechFragmentInjector injector = (AIChatSpeechFragmentInjector)
          generatedComponent();
      injector.injectAIChatSpeechFragment((AIChatSpeechFragment) this);
    }
  }
}
