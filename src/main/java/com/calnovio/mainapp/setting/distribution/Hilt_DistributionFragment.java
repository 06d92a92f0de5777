/*
 * Base class of the distribution web view fragment that performs Hilt injection on top of
 * WebViewWithJSBridgeFragment. On the first attach it wraps the host context, builds the fragment
 * component on demand, casts it to DistributionFragmentInjector and injects the subclass.
 * Afterwards getContext returns that wrapper, inflated layouts use a wrapped inflater, and Hilt's
 * view model factory replaces the default when available.
 */
package com.calnovio.mainapp.setting.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;
import com.calnovio.sysapp.web.WebViewWithJSBridgeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DistributionFragment extends WebViewWithJSBridgeFragment
implements GeneratedComponentManager<Object> {
    /**
     * Stays null until injection runs. A non-null value means the fragment has already been
     * injected and is the context returned by getContext.
     */
    private ContextWrapper componentContext;
    /**
     * Declared volatile so a thread skipping the lock in generatedComponent never sees a partly
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectFragment() {
        // Both onAttach overloads reach this method for a single attach, and the null check keeps
        // injection to one run. The wrapper is assigned before inject so that a later call sees it
        // set.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((DistributionFragmentInjector) this.generatedComponent()).inject((DistributionFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapper only, which is null until the fragment has attached.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when Hilt supplies none for this fragment.
        return provider != null ? provider : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectFragment();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Accepts the call when no wrapper exists yet or when the wrapper's activity is this
        // activity; otherwise the check reports a fragment re-attached to a different activity.
        DialogUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a context bound to this fragment rather than the plain inflater
        // from the superclass.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so the manager is built at most once
        // even if threads race, and later calls never lock.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
