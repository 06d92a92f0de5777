/*
 * Hilt entry point, installed in the fragment component, that lets the component inject the fields
 * of an AboutUsFragment instance.
 */
package com.calnovio.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AboutUsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AboutUsFragmentInjector {
    void inject(AboutUsFragment fragment);
}
