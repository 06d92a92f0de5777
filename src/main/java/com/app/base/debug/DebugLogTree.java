package com.app.base.debug;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Log tree that forwards every entry to l.r0.
 */
class DebugLogTree extends timber.log.Timber.Tree {
    
    /**
     * Passes all four arguments unchanged to l.r0; tag and t may be null.
     */
    @Override
    protected void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        cn.belnoro.android.l.r0(priority, tag, message, t);
    }
}
