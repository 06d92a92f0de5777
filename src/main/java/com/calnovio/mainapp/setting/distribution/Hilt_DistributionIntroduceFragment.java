/*
 * Adds Hilt injection to BaseFragment for the distribution introduction screen. The first attach
 * wraps the host context and injects the subclass through DistributionIntroduceFragmentInjector,
 * obtained from a fragment component manager that is created lazily and only once. That wrapper
 * serves as the fragment's context and as the base for layout inflation, and view model creation
 * prefers Hilt's fragment factory.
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

import com.android.base.app.fragment.BaseFragment;
import com.calnovio.mainapp.home.presentation.dialog.DialogUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DistributionIntroduceFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set during the first injection and never cleared here. It acts as the injected flag and as
     * the context handed to callers.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile publication lets generatedComponent read it safely outside the lock once it is set.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void injectFragment() {
        // Guards against double injection, because one attach calls both onAttach overloads and
        // each calls this method.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((DistributionIntroduceFragmentInjector) this.generatedComponent()).inject((DistributionIntroduceFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach this is null, since the field is read directly and no fallback to the base
        // context is made.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provider = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the Hilt factory if one exists for this fragment, else the inherited default.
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
        // True on the first attach, when the wrapper is still null, or when the wrapper leads back
        // to the same activity. A different activity is the mismatch the message names.
        DialogUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the superclass inflater so views created from it carry a context bound to this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // First test avoids locking on later calls. The second test inside the lock ensures only
        // one manager is built when two threads arrive together.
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
