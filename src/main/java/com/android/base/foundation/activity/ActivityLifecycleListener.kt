/*
 * Declares the callbacks an Activity of type T forwards to a listener. Creation is split into
 * init, view binding, data loading and restore steps. The remaining methods mirror the Activity's
 * start, resume, pause, stop, destroy, state-saving, activity-result and permission hooks.
 */
package com.android.base.foundation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Activity 的生命周期回调接口。
 */
interface ActivityLifecycleListener<T : Activity> {
    /**Activity onCreate*/
    fun onInit(savedInstanceState: Bundle?)

    /**在数据加载之前调用*/
    fun bindViews()

    /**数据在这个方法中加载*/
    fun loadData()

    /**恢复数据*/
    fun onRestore(savedInstanceState: Bundle?)

    fun onPostCreate(savedInstanceState: Bundle?)

    fun onSaveState(outState: Bundle)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onDestroy()
    fun onPause()
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    fun onResume()
    fun onSaveInstanceState(outState: Bundle)
    fun onStart()
    fun onStop()
}
