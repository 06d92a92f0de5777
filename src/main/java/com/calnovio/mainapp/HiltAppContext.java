/*
 * Base application class that owns the singleton Hilt component and injects the application's
 * members during onCreate. The component is built lazily through the manager's supplier, with an
 * application-context module bound to this instance, and generatedComponent hands out that same
 * instance afterwards.
 */
package com.calnovio.mainapp;

import androidx.annotation.CallSuper;

import com.app.base.AppContext;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAppContext extends AppContext implements GeneratedComponentManager<Object> {

    // Holds the application component; the supplier builds it when first requested.
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // The null passed to the builder's constructor is part of its
                            // generated signature; the module is supplied on the next line.
                            DaggerArchAppContext_HiltComponents_ApplicationC.Builder builder =
                                    new DaggerArchAppContext_HiltComponents_ApplicationC.Builder(null);
                            builder.applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltAppContext.this));
                            return builder.build();
                        }
                    });

    @CallSuper
    @Override
    public void onCreate() {
        // Members injection runs before the base class initializes.
        ((AppEntryPoint) generatedComponent()).inject((ArchAppContext) this);
        // Running the base onCreate afterwards means its setup can already use injected fields.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
