/*
 * Adds Hilt injection to a search base fragment. Both onAttach overloads call injectFragment,
 * which builds a context wrapper once and then injects SearchFragment through the
 * SearchFragmentComponent cast of the lazily built component. Until then getContext returns null.
 * View models come from Hilt's fragment factory when it exists, and inflated views get a context
 * tied to this fragment.
 */
package com.calnovio.mainapp.home.presentation.search;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

public abstract class Hilt_SearchFragment extends SearchBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Runs its body at most once per instance, because the wrapper stays non-null after the first
     * attach. Casting this to SearchFragment assumes that is the concrete subclass.
     */
    private void injectFragment() {
        if (contextWrapper == null) {
            // The wrapper is assigned first so that getContext is non-null during injection.
            contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SearchFragmentComponent) generatedComponent()).injectSearchFragment((SearchFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's own context is wrapped, so views inflated here can look up the fragment's
        // component.
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes before the first attach (no wrapper) or when the wrapper resolves to
        // the same activity. Attaching to another activity is rejected with the given message.
        DialogUtils.checkStateFormat(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }
}
