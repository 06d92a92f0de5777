/*
 * Gives a list fragment Hilt field injection and a Hilt-aware context. On attach, injectFragment
 * wraps the host context and injects the fields of the LearningCenterDetailFragment subclass
 * through the component that generatedComponent returns. The component manager is created lazily
 * once and shared by every caller. getContext returns only that wrapper, so it is null until an
 * onAttach has run. View model lookups prefer Hilt's fragment factory, and inflation goes through
 * a wrapper tied to this fragment.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LearningCenterDetailFragment<T>
        extends BaseListFragment<T>
        implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Keyed on the wrapper being null, so a repeated onAttach on the same instance skips
     * injection. The cast fails if some class other than LearningCenterDetailFragment extends this
     * one.
     */
    private void injectFragment() {
        if (contextWrapper == null) {
            // The wrapper is set before injection, so getContext already returns it while fields
            // are being injected.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((LearningCenterDetailFragmentComponent) generatedComponent()).injectLearningCenterDetailFragment((LearningCenterDetailFragment) this);
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When Hilt supplies no factory (null), view models come from the superclass's default
        // factory.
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
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapping the inflater's context lets views inflated for this fragment reach its
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: a second thread that loses the race finds
        // the manager set inside the lock, so only one manager is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when nothing is wrapped yet or the wrapper's activity is the one now
        // passed in. A fragment re-attached to a different activity fails it and gets the
        // retained-fragment message.
        DialogUtils.checkStateFormat(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }
}
