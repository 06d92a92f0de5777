/*
 * Hilt base for the favorites list fragment, layered over AIDrawBaseWorkListFragment. The first
 * attach wraps the host context and injects through a lazily built fragment component. getContext
 * and the inflater then return that wrapper, and ViewModels come from Hilt's factory when
 * available.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list;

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

public abstract class Hilt_AIDrawFavoriteListFragment extends AIDrawBaseWorkListFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first injectIfNecessary call; a non-null value means injection is done.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so that generatedComponent's double-checked creation publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the AndroidX onAttach(Context) already called onAttach(Activity), the wrapper is set
        // and this call injects nothing.
        injectIfNecessary();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds when nothing is wrapped yet or when the wrapper's activity is the one now
        // attaching; a different activity fails it.
        DialogUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the base fragment's factory when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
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

    // Wraps the context and injects only on the first attach.
    private void injectIfNecessary() {
        if (contextWrapper == null) {
            // Must be super.getContext, since this class's getContext would return the still-null
            // wrapper.
            Context context = super.getContext();
            // Set before inject, so getContext already returns the wrapper while injection runs.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((AIDrawFavoriteListFragmentEntryPoint) generatedComponent()).inject((AIDrawFavoriteListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach.
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is rewrapped with this fragment, so inflated views can reach its
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
