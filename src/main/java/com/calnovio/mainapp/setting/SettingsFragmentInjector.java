/*
 * Hilt entry point in the fragment component through which a SettingsFragment gets its injected
 * fields.
 */
package com.calnovio.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
