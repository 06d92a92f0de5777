package com.calnovio.mainapp.setting.lingli;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface LingliHistoryFragmentEntryPoint {
    /**
     * Called once per fragment instance, from injectIfNeeded on its first attach.
     */
    void injectLingliHistoryFragment(LingliHistoryFragment lingliHistoryFragment);
}
