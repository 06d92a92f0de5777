/*
 * A list dialog base that reports back presses as consumed and prepares no data itself, on top of
 * BaseStateDialogFragment.
 */
package com.android.base.app.fragment

import android.os.Bundle
import com.android.base.app.ui.DataManagerProvider

abstract class BaseListDialogFragment<T> : BaseStateDialogFragment(), DataManagerProvider<T> {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        throw NullPointerException("you need to set DataManager")
    }

    /**
     * Returning true makes the back press count as handled.
     */
    public override fun interceptBackPress(): Boolean {
        return true
    }

    override fun onPrepareData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
