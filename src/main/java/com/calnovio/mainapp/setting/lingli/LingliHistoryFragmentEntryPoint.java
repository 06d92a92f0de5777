/*
 * Declares the hook that the fragment component uses to inject LingliHistoryFragment.
 * Hilt_LingliHistoryFragment invokes it on the fragment's first attach.
 */
package com.calnovio.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = LingliHistoryFragment.class
)
public interface LingliHistoryFragmentEntryPoint {
    void injectLingliHistoryFragment(LingliHistoryFragment lingliHistoryFragment);
}
