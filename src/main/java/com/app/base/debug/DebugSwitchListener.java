/*
 * One listener class serves two debug switches. Mode 0 saves the checked state under
 * debug_config_normal_login in stable storage. Mode 1 treats target as the DebugFragment and
 * passes it to l.Y0, together with a lambda that carries the new state.
 */
package com.app.base.debug;

import android.widget.CompoundButton;

import com.app.base.AppContext;

/**
 * Shared listener for the debug switches; mode selects which switch it handles.
 */
public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    
    public final int mode;
    /**
     * Read only in mode 1, where it must be a DebugFragment or the cast throws ClassCastException.
     */
    public final Object target;
    
    public DebugSwitchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (mode) {
            case 0:
                AppContext.Companion.getStorageManager().stableStorage().putBoolean("debug_config_normal_login", z);
                return;
            case 1:
                DebugFragment debugFragment = (DebugFragment) target;
                cn.belnoro.android.l.Y0(debugFragment, new InitToolViewsRunLambda1(debugFragment, z));
                return;
            default:
                throw null;
        }
    }
}
