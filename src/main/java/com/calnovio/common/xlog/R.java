package com.calnovio.common.xlog;

public final class R {

    /**
     * Could not be called from outside of class
     */
    private R() {
    }
}
