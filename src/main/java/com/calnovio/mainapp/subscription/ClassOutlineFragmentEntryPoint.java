package com.calnovio.mainapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface ClassOutlineFragmentEntryPoint {
    /**
     * Called once per fragment instance, from injectIfNeeded on its first attach.
     */
    void injectClassOutlineFragment(ClassOutlineFragment classOutlineFragment);
}
