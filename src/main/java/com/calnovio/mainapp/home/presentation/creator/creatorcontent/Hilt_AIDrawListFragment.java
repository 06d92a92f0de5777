/*
 * Base list fragment that links AIDrawListFragment to Dagger Hilt. Whichever onAttach arrives
 * first wraps the host context in a FragmentContextWrapper and injects the fragment through
 * AIDrawListFragmentEntryPoint, using the component from generatedComponent, which builds its
 * manager lazily. After that, getContext returns the wrapper, inflaters carry a wrapper of their
 * own, and ViewModels come from Hilt's factory when it exists. componentContext is the shared
 * state that keeps injection to a single run.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIDrawListFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null before first attach, so getContext returns null until then. Its non-null value is what
     * marks injection as done.
     */
    private ContextWrapper componentContext;
    /**
     * volatile ensures the unlocked null check in generatedComponent sees a completely built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private void injectIfNeeded() {
        // Because the wrapper is stored first, repeat calls from either onAttach skip injection.
        // The cast requires the object to be an AIDrawListFragment.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((AIDrawListFragmentEntryPoint) generatedComponent()).inject((AIDrawListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // If DefaultViewModelFactories returns null, the BaseListFragment default factory is used.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Ordering matters: super.onAttach must run before injectIfNeeded so there is a host
        // context to wrap.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every inflater this fragment hands out is built from a FragmentContextWrapper of the parent inflater and
        // this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: once the manager is set no lock is taken, and the inner check
        // inside the lock keeps the manager unique under races.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes only if nothing was stored yet or the stored wrapper maps to this same
        // activity. A different activity sends false and the message to
        // DialogUtils.checkStateFormat.
        DialogUtils.checkStateFormat(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
