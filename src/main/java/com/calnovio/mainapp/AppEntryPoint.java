package com.calnovio.mainapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that performs members injection on the application.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ArchAppContext.class)
@GeneratedEntryPoint
public interface AppEntryPoint {
    /**
     * Called from HiltAppContext.onCreate before the base class runs its onCreate.
     */
    void inject(ArchAppContext archAppContext);
}
