/*
 * Base fragment that reports enter and leave events to CollectManager only while it is both
 * resumed and not hidden. This covers lifecycle changes and show/hide changes alike, tracked by
 * two flags. On leave it writes its own name to the shared "from_page" key. On pause it first
 * stashes the previous value, and on resume it restores that value if the key still names this
 * fragment. Enter events on resume are posted after a 100 ms delay.
 */
package com.bilibili.boxing

import android.os.Handler
import androidx.fragment.app.Fragment
import cn.belnoro.android.runIfNull
import com.android.base.data.TransmitModel
import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib.collect.utils.MmkvUtils

abstract class CollectFragment : Fragment() {
    // 设置采集数据开关
    var isOpenCollect = true
    private var isResumeThisPage = false
    private var isHideThisPage = false
    private var transmitModel: TransmitModel? = null
    private var tempFromPage = ""

    /**
     * Reads the shared key on every access; nothing is cached.
     */
    val fromPage: String
        get() = MmkvUtils.decodeString("from_page")

    open fun isOpenFragmentCollect(): Boolean {
        return isOpenCollect
    }

    private fun checkFromPage() {
        // Example: the key holds "A" and this page is "B". Pause stashes "A" and writes "B"; on
        // resume the key is still "B", so it goes back to "A". If another page had written "C", it
        // is left alone.
        if(tempFromPage.isNotEmpty()&&getPageName().isNotEmpty()&&getPageName()==MmkvUtils.decodeString("from_page")){//来源页仍为当前页时，恢复为暂存的来源页
            MmkvUtils.encode("from_page",tempFromPage)
        }
    }

    /**
     * Creates the model once, then refreshes its source page from the shared key on every call,
     * returning the same instance.
     */
    fun nextTransmitModel(): TransmitModel? {
        transmitModel.runIfNull { transmitModel = TransmitModel() }
        transmitModel?.setFromPage(MmkvUtils.decodeString("from_page"))
        return transmitModel
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onHiddenCollect(hidden)
    }

    protected open fun onHiddenCollect(hidden: Boolean) {
        if (!isOpenCollect) return
        isHideThisPage = hidden
        // A hide or show while not resumed only updates the flag; no event is sent.
        if (isResumeThisPage) {
            if (hidden) {
                MmkvUtils.encode("from_page",getPageName())
                CollectManager.leaveFragment(getPageName(), "leave_page", setCollectData(), null, false, this)
            } else {
                CollectManager.enterFragment(getPageName(), "enter_page", setCollectData(), null, false, this)
            }
        }
    }

    override fun onPause() {
        onPauseCollect()
        super.onPause()
    }

    protected open fun onPauseCollect() {
        if (!isOpenCollect) return
        if (getPageName().isEmpty()) return
        // Skipped when hidden, since the hide already sent the leave event.
        if (isResumeThisPage && !isHideThisPage) {
            CollectManager.leaveFragment(getPageName(), "leave_page", setCollectData(), null, false, this)
            tempFromPage = MmkvUtils.decodeString("from_page")
            MmkvUtils.encode("from_page", getPageName())
        }
        // Reset even when no event was sent.
        isResumeThisPage = false
    }

    override fun onResume() {
        // Restoring runs before the resume flags are set.
        checkFromPage()
        onResumeCollect()
        super.onResume()
    }

    protected open fun onResumeCollect() {
        if (!isOpenCollect) return
        if (getPageName().isEmpty()) return
        isResumeThisPage = true
        if (!isHideThisPage) {
            // The delayed enter is not cancelled if the fragment pauses within the 100 ms window.
            Handler().postDelayed(
                {
                    CollectManager.enterFragment(
                        getPageName(),
                        "enter_page",
                        setCollectData(),
                        null,
                        false,
                        this
                    )

                }, 100
            )
        }
    }

    protected open fun setCollectData(): Map<String, String>? {
        return HashMap(20)
    }

    protected open fun setLeaveCollectData(): Map<String, String>? {
        return HashMap()
    }

    /**
     * An empty name makes the pause and resume hooks return early, but the hidden-change hook
     * still reports.
     */
    protected open fun getPageName(): String {
        return ""
    }
}
