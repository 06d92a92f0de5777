/*
 * A final ViewBinding implementation with no fields, declaring only the interface's getRoot
 * method.
 */
package com.calnovio.mainapp.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModelItemBinding implements ViewBinding {
    @Override
    public @NonNull View getRoot() {
        return null;
    }
}
