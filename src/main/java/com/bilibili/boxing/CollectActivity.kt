/*
 * Base activity that reports its lifecycle to CollectManager: onStart sends "launch" via enterApp,
 * onResume sends "enter_page" via enterActivity, onPause sends "leave_page" via leaveActivity, and
 * onStop sends "hide" via leaveApp. Every report is gated by isOpenActivityCollect(). Subclasses
 * supply the page name and the extra data maps. The "from_page" key in MmkvUtils is shared with
 * the fragment base: a leaving activity writes its name there, and the next screen reads it as its
 * source page.
 */
package com.bilibili.boxing

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.belnoro.android.runIfNull
import com.android.base.data.TransmitModel
import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib.collect.utils.MmkvUtils

abstract class CollectActivity : AppCompatActivity() {
    var isOpenCollect = true
    var mTransmitModel: TransmitModel? = null
    private var fromPage = ""

    private fun getTransmitModel(savedInstanceState: Bundle?) {
        val intent = intent
        val transmit = intent?.getSerializableExtra("transmit_model")
        if (transmit is TransmitModel) mTransmitModel = transmit
        mTransmitModel.runIfNull {
            val savedTransmit = savedInstanceState?.getSerializable("transmit_model")
            if (savedTransmit is TransmitModel) mTransmitModel = savedTransmit
        }
        mTransmitModel.runIfNull { mTransmitModel = TransmitModel() }
    }

    open fun createTransmitModel(): TransmitModel? {
        return TransmitModel()
    }

    fun getCurFromPage(): String {
        return fromPage
    }

    /**
     * Returns the page name stored by the most recent leave, or an empty string if nothing is
     * stored.
     */
    fun getNewestFromPage(): String {
        return MmkvUtils.decodeString("from_page") ?: ""
    }

    abstract fun onDestroyForData()
    /**
     * Every collect hook checks this, so an override can turn reporting off without changing
     * isOpenCollect.
     */
    open fun isOpenActivityCollect(): Boolean {
        return isOpenCollect
    }

    fun isOpenActivityCollect(isOpen: Boolean) {
    }

    /**
     * Subclass data cleanup runs before the framework's own destroy handling.
     */
    override fun onDestroy() {
        onDestroyForData()
        super.onDestroy()
    }

    protected open fun onEnterCollect() {
        if (isOpenActivityCollect()) {
            // The source page is captured only on the first resume. Later resumes keep it even
            // after other pages overwrite the stored key.
            if (fromPage.isEmpty()) {
                fromPage = getNewestFromPage()
            }
            CollectManager.enterActivity(getPageName(), "enter_page", setCollectData(), null, false, this)
        }
    }

    protected open fun onHideCollect() {
        if (isOpenActivityCollect()) {
            CollectManager.leaveApp(getPageName(), "hide", null, null, false, this)
        }
    }

    protected open fun onLaunchCollect() {
        if (isOpenActivityCollect()) {
            CollectManager.enterApp(getPageName(), "launch", null, null, true, this)
        }
    }

    protected open fun onLeaveCollect() {
        if (isOpenActivityCollect()) {
            // The leave event is sent before the key is overwritten. The next page's enter then
            // picks up this page's name as its source.
            CollectManager.leaveActivity(getPageName(), "leave_page", setLeaveCollectData(), null, false, this)
            if (!getPageName().isNullOrEmpty()){//页面名为空时，仍然保存上一个页面的名称
                MmkvUtils.encode("from_page", getPageName())
            }
        }
    }

    protected open fun setCollectData(): Map<String, String>? {
        return HashMap()
    }

    protected open fun setLeaveCollectData(): Map<String, String>? {
        return HashMap()
    }

    override fun onPause() {
        super.onPause()
        onLeaveCollect()
    }

    override fun onResume() {
        super.onResume()
        onEnterCollect()
    }

    open fun setTransmitIntent(intent: Intent?, transmitModel: TransmitModel?) {
        intent?.putExtra("transmit_model", transmitModel)
    }

    override fun onStart() {
        super.onStart()
        onLaunchCollect()
    }

    override fun onStop() {
        super.onStop()
        onHideCollect()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

    }

    /**
     * With the default empty name, leaving never updates "from_page".
     */
    protected open fun getPageName(): String? {
        return ""
    }
}
