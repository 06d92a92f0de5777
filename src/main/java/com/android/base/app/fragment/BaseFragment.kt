/*
 * Builds a fragment's content view, reports page enter and leave events, and shows a loading view
 * on demand. Every lifecycle override forwards to one lazily created EntryClickListener that holds
 * the delegates added through register. ContentDelegate inflates the view from getContentLayout in
 * onCreateView, and its answer in onViewCreated decides whether the content hooks run. Collection
 * depends on openCollect: onResume sets pageCollecting and posts a delayed enter event, onPause
 * and onHiddenChanged send leave events, and the current page name is stored under "from_page" for
 * the next page to read.
 */
package com.android.base.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.belnoro.android.AppContextHolder
import com.android.base.R
import com.android.base.app.AnimationConfig
import com.android.base.app.activity.LifecycleCallbacks
import com.android.base.app.fragment.anim.FragmentAnimatorDelegate
import com.android.base.app.fragment.tools.FragmentConfig
import com.android.base.app.ui.LoadingView
import com.android.base.foundation.fragment.FragmentCallbackRegistry
import com.android.base.foundation.fragment.FragmentLifecycleListener
import com.android.base.rx.autodispose.AutoDisposeLifecycleOwnerEx
import com.android.base.utils.android.ScreenAdapter
import com.android.base.utils.android.StatusBarUtils
import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib.collect.utils.MmkvUtils
import logging.core.Logger
import kotlin.Lazy
import java.util.HashMap

/**
 * <pre>
 * @description : The base class of support fragment.
 * </pre>
 */
open class BaseFragment : Fragment(), LoadingView, LifecycleCallbacks,
        FragmentCallbackRegistry, AutoDisposeLifecycleOwnerEx {
    private val contentDelegate = ContentDelegate()
    /**
     * Lazy so that the first forwarded callback creates it, whichever comes first
     * (setUserVisibleHint can arrive before onAttach).
     */
    private val fragmentDelegates: Lazy<EntryClickListener> = lazy { EntryClickListener(this) }
    /**
     * Created on the first onCreateAnimation, then reused for later transitions.
     */
    private var fragmentAnimator: FragmentAnimatorDelegate? = null
    private var loadingView: LoadingView? = null
    private var loadingStartTime: Long = 0
    /**
     * Read from "fragment_state_key" in onCreate and written back in onSaveInstanceState only when
     * non-null, so the bundle survives each recreation.
     */
    private var fragmentState: Bundle? = null
    /**
     * True from onResume to onPause while openCollect is set; enter and leave events are sent only
     * while it holds.
     */
    private var pageCollecting = false
    /**
     * Mirrors the last onHiddenChanged value, but is updated only while openCollect is true.
     */
    private var hidden = false

    /**
     * 是否已attach到Activity
     */
    var attached = false
        /**
         * Set after the delegates see onAttach and cleared after super.onDetach;
         * isActivityFinished treats false as finished.
         */
        private set

    /**
     * 是否开启页面采集
     */
    private var openCollect = true

    /**
     * Turning this off while resumed leaves pageCollecting and hidden at their current values.
     */
    fun setOpenCollect(openCollect: Boolean) {
        this.openCollect = openCollect
    }

    /**
     * The value is sent as the page id in every enter and leave event and is stored as
     * "from_page".
     */
    open fun getPageName(): String {
        return ""
    }

    /**
     * Forwarded to the delegates only; page collection does not react to this hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.tag(getLogTag()).debug("-->setUserVisibleHint ==$isVisibleToUser")
        getFragmentDelegates().setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 页面采集时附带的数据
     */
    protected open fun setCollectData(): Map<String, String>? {
        // A fresh map is built for each event, so overrides can add current values on every call.
        val builder = HashMap<String, String>(20)
        return builder
    }

    /**
     * Filled on the first visible onResume and kept afterwards, so a later change to the stored
     * "from_page" is not picked up.
     */
    private var fromPage: String = ""
    /**
     * 获取所在的loadingView
     */
    private fun getLoadingView(): LoadingView {
        if (loadingView == null) {
            // Created once per fragment with requireContext(), so the first show call must come
            // while the fragment is attached.
            loadingView = AnimationConfig.LoadingViewFactory.getLoadingViewCreator()?.invoke(requireContext())
            if(loadingView==null){
                throw NullPointerException("you need to config LoadingViewFactory in Sword or implement onCreateLoadingView.")
            }
        }
        return loadingView!!
    }

    /**
     * Log tag
     */
    private fun getLogTag(): String = javaClass.simpleName

    /**
     * 显示loadingView
     */
    override fun showLoading(cancellable: Boolean) {
        loadingStartTime = System.currentTimeMillis()
        getLoadingView().showLoading(cancellable)
    }

    /**
     * 显示加载文字
     */
    override fun showMessage(message: CharSequence) {
        getLoadingView().showMessage(message)
    }

    /**
     * 显示默认的loading
     */
    open fun showDefaultLoading() {
        loadingStartTime = System.currentTimeMillis()
        getLoadingView().showLoading(true)
    }

    /**
     * 显示的加载页面带文字
     */
    override fun showLoadingWithMessage(message: CharSequence, cancellable: Boolean, hasBg: Boolean) {
        loadingStartTime = System.currentTimeMillis()
        getLoadingView().showLoadingWithMessage(message, cancellable, hasBg)
    }

    /**
     * 隐藏加载
     */
    override fun dismissLoading() {
        // Uses the field directly so that dismissing never creates a loading view.
        loadingView?.dismissLoading()
    }

    /**
     * 是否正在加载中
     */
    override fun isLoading(): Boolean {
        // The null check runs first, so asking whether it is loading never builds the view.
        return loadingView != null && getLoadingView().isLoading()
    }

    fun getSafeActivity(): FragmentActivity? {
        val activity = activity
        return if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity
        } else null
    }
    fun getFromPage(): String {
        // Returns the name that the last leave event stored, or an empty string when nothing is
        // stored.
        return MmkvUtils.decodeString("from_page")?:""
    }
    fun applyStatusBarPadding(navBar: View) {
        // Posted so the runnable reads the view's screen position later on its message queue, not
        // during this call.
        navBar.post(StatusBarPaddingRunnable(navBar))
    }

    /**
     * This method was called from onViewCreated, but only when [.onCreateView] don't return null.
     */
    open fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Get the fragment content view layout. The default return null.
     */
    protected open fun getContentLayout(): Any? {
        // provideLayout wins when it returns something; for example, if it returns null and
        // getLayoutId returns a layout id, that id is used.
        return provideLayout() ?: getLayoutId()
    }

    /**
     * The content layout: a layout id (Int) or a View; null means none. Checked before getLayoutId.
     */
    protected open fun provideLayout(): Any? {
        return null
    }

    /**
     * The content layout id (or View) when provideLayout gives none.
     */
    protected open fun getLayoutId(): Any? {
        return null
    }

    /**
     * Called once the content view is created, after onContentViewCreated and onLayoutCreated: the
     * place to set up views.
     */
    protected open fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    }
    fun isActivityFinished(): Boolean {
        // True if any one holds: no activity, activity finishing or destroyed, fragment detached,
        // or attached false.
        return this@BaseFragment.activity == null || activity!!.isFinishing || activity!!.isDestroyed || isDetached ||!attached
    }

    /**
     * 系统字体放大时回调
     */
    open fun onScaleChanged(scaleLevel: Float) {}

    protected open fun onLayoutCreated(view: View, savedInstanceState: Bundle?) {
        //监听系统字体改变
        val scaleLevel = ScreenAdapter.getScaleLevel()
        // A scale of 1.15 calls onScaleChanged(1.15); a scale of 1.0 or lower calls nothing.
        if (scaleLevel > 1f) {
            onScaleChanged(scaleLevel)
        }
    }

    /**
     * Register a callback to be invoked when this support fragment lifecycle changed.
     *
     * @param fragmentDelegate listener
     */
    @UiThread
    override fun register(fragmentDelegate: FragmentLifecycleListener<*>) {
        getFragmentDelegates().addDelegate(fragmentDelegate)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.tag(getLogTag()).debug("-->onActivityCreated savedInstanceState   =   $savedInstanceState")
        getFragmentDelegates().onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getFragmentDelegates().onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.tag(getLogTag()).debug("onAttach() called with: context = [$context]")
        getFragmentDelegates().onAttach(context)
        attached = true
    }

    override fun onBackPressed(): Boolean {
        return try {
            // The fragment's own interceptBackPress is asked first, then AppContextHolder; any
            // exception counts as not handled.
            if (interceptBackPress() || AppContextHolder.dispatchBackPressed(this)) {
                true
            } else {
                false
            }
        } catch (ignore: Exception) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent on every create; requireActivity works here because
        // onAttach has already run.
        StatusBarUtils.NavigationBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        fragmentState = savedInstanceState?.getBundle("fragment_state_key")
        Logger.tag(getLogTag()).debug("-->onCreate  savedInstanceState   =   $savedInstanceState")
        getFragmentDelegates().onCreate(savedInstanceState)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (fragmentAnimator == null) {
            fragmentAnimator = FragmentAnimatorDelegate(requireContext(), FragmentConfig.defaultFragmentAnimator())
        }
        // The default animator is set again on each call, so every transition uses the current
        // default from FragmentConfig.
        fragmentAnimator?.setFragmentAnimator(FragmentConfig.defaultFragmentAnimator())
        return fragmentAnimator?.onCreateAnimation(transit, enter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return contentDelegate.createView(getContentLayout(), inflater, container)
    }

    override fun onDestroy() {
        Logger.tag(getLogTag()).debug("-->onDestroy")
        getFragmentDelegates().onDestroy()
        // The loading view is dismissed after the delegates and super.onDestroy have run.
        super.onDestroy()
        dismissLoading()
    }

    override fun onDestroyView() {
        Logger.tag(getLogTag()).debug("-->onDestroyView")
        getFragmentDelegates().onDestroyView()
        super.onDestroyView()
    }

    override fun onDetach() {
        Logger.tag(getLogTag()).debug("-->onDetach")
        getFragmentDelegates().onDetach()
        super.onDetach()
        attached = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.tag(getLogTag()).debug("-->onHiddenChanged = $hidden")
        // Events go out only while resumed; a hide change while paused just updates the field.
        // "from_page" is written before the leave event.
        if (openCollect){
            this.hidden = hidden
            if (pageCollecting) {
                if (hidden) {
                    MmkvUtils.encode("from_page",getPageName())
                    CollectManager.leaveFragment(getPageName(), "leave_page", setCollectData(), null,false, this)
                } else {
                    CollectManager.enterFragment(getPageName(), "enter_page", setCollectData(), null,false, this)
                }
            }
        }
        getFragmentDelegates().onHiddenChanged(hidden)
    }



    override fun onPause() {
        Logger.tag(getLogTag()).debug("-->onPause")
        if (openCollect) {
            // No leave event is sent for a hidden page, because onHiddenChanged(true) has already
            // sent one.
            if (pageCollecting && !hidden) {
                CollectManager.leaveFragment(getPageName(), "leave_page", setCollectData(), null,false, this)
                MmkvUtils.encode("from_page",getPageName())
            }
            // Cleared even when hidden, so the delayed enter callback from onResume will not fire.
            pageCollecting = false
        }
        getFragmentDelegates().onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getFragmentDelegates().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        if (openCollect) {
            pageCollecting = true
            if (!hidden) {
                if(fromPage.isEmpty()){
                    fromPage=getFromPage().toString()
                }
                // The enter event waits 100 ms and is then skipped if the activity is gone or the
                // fragment paused; a pause at 50 ms therefore suppresses it.
                val handler = Handler()
                handler.postDelayed({
                    if (!isActivityFinished() ) {
                        if (pageCollecting) {
                            CollectManager.enterFragment(getPageName(), "enter_page", setCollectData(), mapOf<Any, Any>("from_page" to fromPage), false, this)
                        }
                        }

                }, 100)
            }
        }
        super.onResume()
        Logger.tag(getLogTag()).debug("-->onResume")
        getFragmentDelegates().onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getFragmentDelegates().onSaveInstanceState(outState)
        // Restores the bundle read in onCreate.
        if (fragmentState != null) {
            outState.putBundle("fragment_state_key", fragmentState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        Logger.tag(getLogTag()).debug("-->onStart")
        getFragmentDelegates().onStart()
    }

    override fun onStop() {
        Logger.tag(getLogTag()).debug("-->onStop")
        getFragmentDelegates().onStop()
        super.onStop()
    }

    /**
     * Final so the hook order stays fixed: content view, layout and scale check, view setup, then
     * subscribeEvents, all only when ContentDelegate accepts the view. Delegates and onViewReady
     * run either way.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag(getLogTag()).debug("-->onViewCreated  savedInstanceState = %s", savedInstanceState)
        if (contentDelegate.onViewCreated(view)) {
            onContentViewCreated(view, savedInstanceState)
            onLayoutCreated(view, savedInstanceState)
            onViewPrepared(view, savedInstanceState)
            subscribeEvents()
        }
        getFragmentDelegates().onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    /**
     * Called after onViewPrepared, once per content view: the place to observe ViewModels and
     * events.
     */
    protected open fun subscribeEvents() {
    }

    /**
     * 这个方法在view创建完成后会被调用
     */
    protected open fun onViewReady() {

    }

    /**
     * 拦截物理返回键，看需求，一般来说基本上都不用拦截
     */
    protected open fun interceptBackPress(): Boolean {
        // Returning true makes onBackPressed report the press as handled without asking
        // AppContextHolder.
        return false
    }

    /**
     * 得到fragment的代理集合
     *
     * @return
     */
    private fun getFragmentDelegates(): EntryClickListener {
        // Reading value creates the listener on first use.
        return fragmentDelegates.value
    }
}
