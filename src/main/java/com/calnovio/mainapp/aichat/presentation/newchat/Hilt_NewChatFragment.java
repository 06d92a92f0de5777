/*
 * Supplies NewChatFragment's Hilt setup as an abstract AIChatEditFragment subclass. On first
 * attach it wraps the host context, obtains the fragment component from a FragmentComponentManager
 * built once under componentLock, and injects through NewChatFragmentEntryPoint. Afterwards the
 * wrapper answers getContext, limits repeat attaches to the same activity and wraps each layout
 * inflater, while ViewModels prefer Hilt's fragment factory.
 */
package com.calnovio.mainapp.aichat.presentation.newchat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.calnovio.mainapp.aichat.presentation.edit.AIChatEditFragment;
import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewChatFragment extends AIChatEditFragment implements GeneratedComponentManager<Object> {
  /**
   * Assigned only in inject; once non-null, it prevents a second injection for the same fragment.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Wraps the context and injects this fragment on the first attach only.
  private void inject() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      ((NewChatFragmentEntryPoint) generatedComponent()).injectNewChatFragment((NewChatFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Callers get the wrapper rather than the raw host context, and get null before the first
    // attach.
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

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If onAttach(Activity) already injected during super.onAttach, this call returns at once
    // because the wrapper exists.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's own context is wrapped, so views created from it are tied to this fragment as
    // well.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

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

  // Rejects re-attaching this fragment to a different activity.
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before inject can set it, so a first attach is never rejected.
    ContextWrapper wrappedContext = componentContext;
    DialogUtils.checkArgumentWithMessage(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }
}
