/*
 * Per-fragment lifecycle listener whose only real behaviour is hiding the soft keyboard in
 * onPause, using the activity captured when bound. Every other callback is empty.
 */
package com.app.base.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.foundation.fragment.FragmentLifecycleListener
import com.android.base.utils.android.SoftKeyboardUtils
import common.log.Logger

/**
 * 整个应用的输入法的隐藏在此业务分支
 */
internal class KeyboardHidingFragmentDelegate : FragmentLifecycleListener<Fragment> {

    /**
     * Captured once at bind time and never refreshed afterwards.
     */
    private var activity: Activity? = null

    /**
     * If the fragment has no activity yet at bind time, this stays null and onPause does nothing.
     */
    override fun bind(fragment: Fragment) {
        activity = fragment.activity
    }

    override fun onAttach(context: Context) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }


    /**
     * Failures while hiding the keyboard are logged and swallowed, so pausing the fragment
     * continues.
     */
    override fun onPause() {
        try {
            activity?.let {
                SoftKeyboardUtils.hideSoftInput(it)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

    }

    override fun onStop() {

    }

    override fun onDestroyView() {

    }

    override fun onDestroy() {

    }

    override fun onDetach() {

    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun onHiddenChanged(hidden: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

    }
}
