/*
 * Declares the hook through which the fragment component injects LingliBuyFragment.
 * Hilt_LingliBuyFragment calls it on the fragment's first attach.
 */
package com.calnovio.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = LingliBuyFragment.class
)
public interface LingliBuyFragmentEntryPoint {
    void injectLingliBuyFragment(LingliBuyFragment lingliBuyFragment);
}
