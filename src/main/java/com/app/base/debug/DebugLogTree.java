package com.app.base.debug;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Log tree that forwards every entry to l.r0.
 */
class DebugLogTree extends f.a.a.b {
    
    /**
     * Passes all four arguments unchanged to l.r0; tag and t may be null.
     */
    @Override
    protected void h(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        cn.belnoro.android.l.r0(priority, tag, message, t);
    }
}
