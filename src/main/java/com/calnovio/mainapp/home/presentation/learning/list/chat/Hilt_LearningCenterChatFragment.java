/*
 * Wires dependency injection into a list fragment when it attaches, using Hilt. Each onAttach
 * overload calls injectIfNecessary. That method wraps the base context in a
 * FragmentContextWrapper, stores it, and injects the concrete LearningCenterChatFragment through
 * the lazily built component, cast to LearningCenterChatEntryPoint. The stored wrapper acts as the
 * once-only flag and is what getContext returns. Inflation and the default ViewModel factory also
 * go through Hilt.
 */
package com.calnovio.mainapp.home.presentation.learning.list.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;
import com.calnovio.mainapp.home.presentation.learning.list.LearningCenterBaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LearningCenterChatFragment extends LearningCenterBaseListFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, so getContext also returns null before then. It is not reset in
     * this class.
     */
    private ContextWrapper hiltContextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectIfNecessary() {
        if (this.hiltContextWrapper == null) {
            // The super call bypasses this class's getContext, which would return the still-null
            // wrapper.
            Context parentContext = super.getContext();
            // The wrapper is set before injection so the fragment counts as handled. The following
            // cast throws ClassCastException unless this object is a LearningCenterChatFragment.
            this.hiltContextWrapper = new FragmentContextWrapper(parentContext, this);

            ((LearningCenterChatEntryPoint) generatedComponent()).
                    injectLearningCenterChatFragment((LearningCenterChatFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return this.hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory when one is returned, otherwise the factory from
        // LearningCenterBaseListFragment.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);

        if (factory != null) {
            return factory;
        }

        return super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super must run first so the fragment is attached and a host context is available for the
        // wrapper.
        super.onAttach(context);

        // Both overloads may fire in one attach; the wrapper check means injection happens only
        // once.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated with this inflater see a context tied to this fragment, which lets view
        // injection find its component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means racing first callers still create a
        // single manager, and later calls take no lock.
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

        ContextWrapper contextWrapper = hiltContextWrapper;
        // This passes when no wrapper exists yet or when the wrapper resolves to the same activity
        // now attaching. A mismatch means one instance is being attached to a second host.
        DialogUtils.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        injectIfNecessary();
    }
}
