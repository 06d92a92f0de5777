/*
 * Declares the callbacks a Fragment of type T forwards to a listener. They mirror the fragment
 * lifecycle from attach through detach, plus visibility, activity-result and permission events.
 */
package com.android.base.foundation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

/**
 * Fragment 的生命周期回调接口。
 */
interface FragmentLifecycleListener<T : Fragment> {

    /**
     * Only this method receives the fragment itself, typed as T. The other callbacks get just
     * their event arguments.
     */
    fun bind(fragment: T)
    fun onAttach(context: Context)

    fun onActivityCreated(savedInstanceState: Bundle?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onCreate(savedInstanceState: Bundle?)

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun setUserVisibleHint(isVisibleToUser: Boolean)

    fun onHiddenChanged(hidden: Boolean)

    fun onResume()
    fun onPause()
    fun onStart()
    fun onStop()
    fun onSaveInstanceState(outState: Bundle)
    fun onDestroyView()
    fun onDestroy()
    fun onDetach()

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
}
