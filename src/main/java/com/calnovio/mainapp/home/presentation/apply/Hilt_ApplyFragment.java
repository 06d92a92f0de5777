/*
 * Base for ApplyFragment that ties it to Hilt's fragment component. On the first onAttach it wraps
 * the host context, lazily builds a FragmentComponentManager and injects the fragment through
 * ApplyFragmentEntryPoint. From then on getContext returns the wrapped context, layout inflation
 * uses it too, and view models default to Hilt's fragment factory. componentContext and
 * componentManager are the shared state; nothing here clears them, which is why onAttach(Activity)
 * checks that a repeat attach targets the same activity.
 */
package com.calnovio.mainapp.home.presentation.apply;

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

public abstract class Hilt_ApplyFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach, so getContext returns null before then.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach the stored wrapper must resolve to the same activity: attached first
        // to activity A, a later attach to A passes, while one to B fails the condition given to
        // checkState.
        DialogUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the base context and injects this fragment only once.
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is used because this class's getContext still returns the null
            // field here; the field is set before injection, so code run during injection already
            // sees the wrapper.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ApplyFragmentEntryPoint) generatedComponent()).injectApplyFragment((ApplyFragment) this);
        }
    }
}
