/*
 * Hilt entry point in the fragment component used to inject fields into a ComplainFragment when it
 * attaches.
 */
package com.calnovio.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ComplainFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ComplainFragmentInjector {
    void inject(ComplainFragment fragment);
}
