/*
 * Wires Hilt field injection into the customer service list fragment, passing its type parameter
 * through to BaseListFragment. On attach it wraps the host context, obtains a lazily built
 * fragment component, casts it to CustomerServiceFragmentInjector and injects the subclass
 * instance. That wrapped context is what getContext returns and what layout inflation is based on,
 * and view models default to Hilt's fragment factory.
 */
package com.calnovio.mainapp.setting.customerservice;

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
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CustomerServiceFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Once set, it marks injection as done and is the context the
     * fragment hands out.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager written by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectFragment() {
        // androidx's onAttach(Context) also calls the onAttach(Activity) overload, so both reach
        // this method, and this check lets only the first call inject.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((CustomerServiceFragmentInjector) this.generatedComponent()).inject((CustomerServiceFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Reads only the wrapper field, so before the first attach this returns null rather than
        // the base context.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the Hilt factory when one is found for this fragment, and the superclass default
        // otherwise.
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
        // The condition holds if nothing has been injected yet or the existing wrapper resolves to
        // this same activity. Attaching again to a different activity is the case the message
        // describes.
        DialogUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so that views inflated from it carry a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager.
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
