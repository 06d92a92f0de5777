/*
 * Fans a fragment's lifecycle callbacks out to a list of listeners. The fragment registers each
 * listener through addDelegate, then calls the matching forwarding method from each of its own
 * callbacks. Nothing is replayed, so a listener added late sees only the callbacks that come after
 * it was added.
 */
package com.android.base.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.foundation.fragment.FragmentLifecycleListener

/**
 * The lifecycle listeners registered on one fragment: each is bound to the fragment when added and
 * then receives every lifecycle call the fragment forwards, in the order they were added.
 */
internal class EntryClickListener(private val fragment: Fragment) {

    /**
     * Filled only by addDelegate and never emptied here; no listener appears twice, as judged by
     * equals.
     */
    private val delegates = ArrayList<FragmentLifecycleListener<Fragment>>(4)

    fun addDelegate(delegate: FragmentLifecycleListener<*>) {
        // The cast is unchecked at runtime, so a listener typed for a narrower fragment class is
        // accepted, and a mismatch shows up only when the listener uses the fragment.
        @Suppress("UNCHECKED_CAST")
        val listener = delegate as FragmentLifecycleListener<Fragment>
        // A repeated add is ignored, so bind runs once per distinct listener.
        if (!delegates.contains(listener)) {
            delegates.add(listener)
            listener.bind(fragment)
        }
    }

    /**
     * Each forwarder visits listeners in insertion order; an exception from one stops the later
     * ones from getting that call.
     */
    fun onAttach(context: Context) = delegates.forEach { it.onAttach(context) }

    fun onCreate(savedInstanceState: Bundle?) = delegates.forEach { it.onCreate(savedInstanceState) }

    fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        delegates.forEach { it.onViewCreated(view, savedInstanceState) }

    fun onActivityCreated(savedInstanceState: Bundle?) =
        delegates.forEach { it.onActivityCreated(savedInstanceState) }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        delegates.forEach { it.onActivityResult(requestCode, resultCode, data) }

    fun setUserVisibleHint(isVisibleToUser: Boolean) =
        delegates.forEach { it.setUserVisibleHint(isVisibleToUser) }

    fun onHiddenChanged(hidden: Boolean) = delegates.forEach { it.onHiddenChanged(hidden) }

    fun onStart() = delegates.forEach { it.onStart() }

    fun onResume() = delegates.forEach { it.onResume() }

    fun onPause() = delegates.forEach { it.onPause() }

    fun onStop() = delegates.forEach { it.onStop() }

    fun onSaveInstanceState(outState: Bundle) = delegates.forEach { it.onSaveInstanceState(outState) }

    fun onDestroyView() = delegates.forEach { it.onDestroyView() }

    fun onDestroy() = delegates.forEach { it.onDestroy() }

    fun onDetach() = delegates.forEach { it.onDetach() }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        delegates.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
}
