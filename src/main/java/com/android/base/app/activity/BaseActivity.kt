package com.android.base.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.base.app.AnimationConfig
import com.android.base.app.ui.LoadingView
import com.android.base.foundation.activity.ActivityCallbackRegistry
import com.android.base.foundation.activity.ActivityLifecycleListener
import com.calnovio.lib.collect.CollectManager

/**
 * The base activity. onCreate runs the hooks in this order: [setupWindow], [onInitialize],
 * super.onCreate, [onInitStatusBar], [setUpLayout] (sets [getLayoutId] as content), [initData]
 * (reads the intent; may finish), [initView]. Back presses go first to the visible fragments that
 * are [LifecycleCallbacks], then
 * to [superOnBackPressed].
 */
abstract class BaseActivity : AppCompatActivity(), LoadingView, ActivityCallbackRegistry {

    private val lifecycleListeners = ArrayList<ActivityLifecycleListener<Activity>>(2)

    private var loadingView: LoadingView? = null

    /** Whether page enter/leave events are collected for this activity. */
    private var openCollect = true

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow(savedInstanceState)
        onInitialize(savedInstanceState)
        lifecycleListeners.forEach { it.onInit(savedInstanceState) }
        super.onCreate(savedInstanceState)
        onInitStatusBar(savedInstanceState)
        setUpLayout(savedInstanceState)
        initData(savedInstanceState)
        lifecycleListeners.forEach { it.loadData() }
        initView(savedInstanceState)
        lifecycleListeners.forEach { it.bindViews() }
        if (savedInstanceState != null) {
            lifecycleListeners.forEach { it.onRestore(savedInstanceState) }
        }
    }

    /** Before anything else in onCreate: window features and flags. */
    protected open fun setupWindow(savedInstanceState: Bundle?) {}

    /** Before super.onCreate: read the intent, inject. */
    protected open fun onInitialize(savedInstanceState: Bundle?) {}

    /** After super.onCreate, before the content view is set. */
    protected open fun onInitStatusBar(savedInstanceState: Bundle?) {}

    /** The content: a layout id (Int) or a View; null sets no content view. */
    protected open fun getLayoutId(): Any? = null

    /** Sets [getLayoutId] as the content view. */
    protected open fun setUpLayout(savedInstanceState: Bundle?) {
        when (val layout = getLayoutId()) {
            is Int -> setContentView(layout)
            is View -> setContentView(layout)
            null -> Unit
            else -> throw IllegalArgumentException("getLayoutId() must give a layout id or a View, was $layout")
        }
    }

    /** Sets up the views, after the content view is set and [initData] has run. */
    protected open fun initView(savedInstanceState: Bundle?) {}

    /** Reads the intent and starts loading data, before [initView]. */
    protected open fun initData(savedInstanceState: Bundle?) {}

    override fun register(listener: ActivityLifecycleListener<*>) {
        @Suppress("UNCHECKED_CAST")
        lifecycleListeners.add(listener as ActivityLifecycleListener<Activity>)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleListeners.forEach { it.onPostCreate(savedInstanceState) }
    }

    override fun onStart() {
        super.onStart()
        lifecycleListeners.forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleListeners.forEach { it.onResume() }
        if (openCollect) {
            CollectManager.enterActivity(getPageName(), "enter_page", setCollectData(), null, false, this)
        }
    }

    override fun onPause() {
        if (openCollect) {
            CollectManager.leaveActivity(getPageName(), "leave_page", setCollectData(), null, false, this)
        }
        lifecycleListeners.forEach { it.onPause() }
        super.onPause()
    }

    override fun onStop() {
        lifecycleListeners.forEach { it.onStop() }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleListeners.forEach {
            it.onSaveState(outState)
            it.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleListeners.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        lifecycleListeners.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onDestroy() {
        lifecycleListeners.forEach { it.onDestroy() }
        super.onDestroy()
        loadingView?.dismissLoading()
    }

    fun setOpenCollect(openCollect: Boolean) {
        this.openCollect = openCollect
    }

    /** The page name used for page collection. */
    open fun getPageName(): String = ""

    /** Extra data sent with page collection events. */
    protected open fun setCollectData(): Map<String, String>? = HashMap(4)

    /**
     * Asks the visible fragments (last added first) to handle the back press; when none does, the
     * activity's default back handling runs through [superOnBackPressed].
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        for (index in fragments.indices.reversed()) {
            val fragment: Fragment = fragments[index]
            if (fragment.isVisible && fragment is LifecycleCallbacks && fragment.onBackPressed()) {
                return
            }
        }
        superOnBackPressed()
    }

    /** The activity's own back handling (finish or pop the back stack). */
    protected open fun superOnBackPressed() {
        super.onBackPressed()
    }

    private fun getLoadingView(): LoadingView {
        val current = loadingView
        if (current != null) {
            return current
        }
        val created = AnimationConfig.LoadingViewFactory.getLoadingViewCreator()?.invoke(this)
            ?: throw NullPointerException("you need to config LoadingViewFactory before showing loading.")
        loadingView = created
        return created
    }

    override fun showLoading(cancellable: Boolean) {
        getLoadingView().showLoading(cancellable)
    }

    override fun showMessage(message: CharSequence) {
        getLoadingView().showMessage(message)
    }

    override fun showLoadingWithMessage(message: CharSequence, cancellable: Boolean, hasBg: Boolean) {
        getLoadingView().showLoadingWithMessage(message, cancellable, hasBg)
    }

    override fun dismissLoading() {
        loadingView?.dismissLoading()
    }

    override fun isLoading(): Boolean = loadingView?.isLoading() == true
}
