/*
 * Puts one page fragment into the hosting activity. It replaces the current page, or adds the page
 * when the fragment manager holds none. The two methods differ only in the arguments used to build
 * the page.
 */
package com.calnovio.mainapp.bindPhone.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.belnoro.android.l
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class PageNavigator @Inject constructor(
    @ActivityContext context: Context
) {
    /**
     * The injected activity context must be an AppCompatActivity, or construction fails with a
     * ClassCastException.
     */
    private val activity = context as AppCompatActivity

    fun showPage(isLoginExpired: Boolean, page: String?) {
        // 状态已保存时不再提交事务
        if (!activity.supportFragmentManager.isStateSaved) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val enhanceTransaction = EnhanceFragmentTransaction(activity.supportFragmentManager, transaction)
            // Any existing fragment means a page is already shown, so it is replaced; the very
            // first page is added instead.
            if (activity.supportFragmentManager.fragments.size > 0) {
                enhanceTransaction.replace(fragment = l.x0(isLoginExpired, page))
            } else {
                enhanceTransaction.add(l.x0(isLoginExpired, page))
            }
            transaction.commit()
        }
    }

    fun showTriggerPage(triggerPage: String) {
        // 状态已保存时不再提交事务
        if (!activity.supportFragmentManager.isStateSaved) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val enhanceTransaction = EnhanceFragmentTransaction(activity.supportFragmentManager, transaction)
            if (activity.supportFragmentManager.fragments.size > 0) {
                enhanceTransaction.replace(fragment = l.w0(triggerPage))
            } else {
                enhanceTransaction.add(l.w0(triggerPage))
            }
            transaction.commit()
        }
    }
}
