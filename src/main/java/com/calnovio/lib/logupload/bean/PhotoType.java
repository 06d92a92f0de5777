package com.calnovio.lib.logupload.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kinds of material the upload server accepts ("type" of the upload requests).
 */
public final class PhotoType {
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int FILE = 3;

    private PhotoType() {
    }

    @IntDef({IMAGE, VIDEO, AUDIO, FILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
