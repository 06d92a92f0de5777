/*
 * Adds nothing to Application.ActivityLifecycleCallbacks; it only gives that callback interface a
 * local name.
 */
package com.android.base.interfaces;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
