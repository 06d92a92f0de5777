package com.calnovio.mainapp.home.presentation.creator;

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

/**
 * Base for SearchFragment that ties it to its Hilt fragment component and injects it on
 * attach.
 */
public abstract class Hilt_SearchFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper viewContextWrapper;
    /**
     * Volatile with the lock below, so the manager is created at most once across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    // Wraps the base context once and injects this fragment on first attach.
    private void injectIfNeeded() {
        // The wrapper doubles as the injected flag, so injection runs once per instance although
        // both onAttach overloads call here.
        if (this.viewContextWrapper == null) {
            // Set before inject, so getContext returns the wrapper rather than null during
            // injection.
            this.viewContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SearchFragmentEntryPoint) generatedComponent()).inject((SearchFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null until the first attach.
        return this.viewContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // The Hilt factory wins; the superclass factory only when none is returned.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, so inflated views see a context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Skips the lock once the manager exists.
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
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment that was already attached must come back to the same activity.
        DialogUtils.checkState(this.viewContextWrapper == null || FragmentComponentManager.findActivity(this.viewContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
