package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Answer of AIChatDbManager.hasLocalData (delivered on an IO thread); the load itself is started
 * on the main thread in the fragment's lifecycle scope.
 */
internal class LoadDataCallback(val fragment: AIChatFragment) : AIChatDbManager.Callback2<Boolean> {
    override fun onSuccess(data: Boolean) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            loadDataOnSuccess(this@LoadDataCallback, data)
        }
    }
}
