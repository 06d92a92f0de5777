/*
 * Hilt entry point in the fragment component through which a UserInfoFragment receives its
 * injected fields.
 */
package com.calnovio.mainapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UserInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UserInfoFragmentInjector {
    void inject(UserInfoFragment fragment);
}
