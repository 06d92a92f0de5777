/*
 * Static hooks that each take an ActivityLifecycleListener and an Activity for one lifecycle
 * stage: started, resumed, paused, save-state, stopped and destroyed. Every body is empty, so a
 * call has no effect on the listener.
 */
package com.android.base.interfaces;

import android.app.Activity;
import android.os.Bundle;

/**
 * ActivityLifecycleDispatch 用来给 ActivityLifecycleListener 在调用者的 Activity 中的生命周期方法调用时事件分发
 */
public final class ActivityLifecycleDispatch {

    public static void dispatchActivityStarted(
            ActivityLifecycleListener lifecycleListener,
            Activity activity)
    {
    }

    public static void dispatchActivityResumed(
            ActivityLifecycleListener lifecycleListener,
            Activity activity)
    {
    }

    public static void dispatchActivityPaused(
            ActivityLifecycleListener lifecycleListener,
            Activity activity)
    {
    }

    /**
     * Also takes the outState Bundle, matching the parameters of the save-instance-state callback.
     */
    public static void dispatchActivitySaveInstanceState(
            ActivityLifecycleListener lifecycleListener,
            Activity activity,
            Bundle outState)
    {
    }

    public static void dispatchActivityStopped(
            ActivityLifecycleListener lifecycleListener,
            Activity activity)
    {
    }

    public static void dispatchActivityDestroyed(
            ActivityLifecycleListener lifecycleListener,
            Activity activity)
    {
    }
}
