package com.android.base.app.fragment.tools

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Switches the pages of a tab bar inside containerId: the selected page is shown (created on first
 * selection, from its [FragmentInfo]) and the others are hidden, so each page keeps its state.
 * The selected page is restored after recreation through [onSaveInstanceState] / [setup].
 */
open class TabManager(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val tabs: Tabs,
    private val containerId: Int
) {

    private var currentPosition = -1

    /**
     * Restores the page selected before recreation; a first start selects nothing (call [select]).
     */
    fun setup(savedInstanceState: Bundle?) {
        val saved = savedInstanceState?.getInt(KEY_CURRENT_POSITION, -1) ?: -1
        if (saved >= 0 && saved < tabs.size()) {
            currentPosition = -1
            selectAt(saved)
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_POSITION, currentPosition)
    }

    /** The position of the selected page, or -1. */
    fun getCurrentPosition(): Int = currentPosition

    /** Selects the page whose pageId is pageId; unknown ids are ignored. */
    fun select(pageId: Int) {
        val position = tabs.positionOf(pageId)
        if (position >= 0) {
            selectAt(position)
        }
    }

    /** The fragment of the page at position, if it was created. */
    fun getFragment(position: Int): Fragment? {
        val info = tabs.get(position) ?: return null
        return fragmentManager.findFragmentByTag(info.tag)
    }

    private fun selectAt(position: Int) {
        if (position == currentPosition || fragmentManager.isStateSaved) {
            return
        }
        val target = tabs.get(position) ?: return
        val transaction = fragmentManager.beginTransaction()
        for (index in 0 until tabs.size()) {
            val info = tabs.get(index) ?: continue
            if (index == position) continue
            fragmentManager.findFragmentByTag(info.tag)?.let { transaction.hide(it) }
        }
        val existing = fragmentManager.findFragmentByTag(target.tag)
        if (existing != null) {
            transaction.show(existing)
        } else {
            val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, target.clazz.name)
            fragment.arguments = target.arguments
            transaction.add(containerId, fragment, target.tag)
            if (target.toStack) {
                transaction.addToBackStack(target.tag)
            }
        }
        transaction.commit()
        currentPosition = position
    }

    /**
     * The pages of a TabManager, in the order they were added.
     */
    open class Tabs {
        private val infos = ArrayList<FragmentInfo>()

        protected fun add(info: FragmentInfo) {
            infos.add(info)
        }

        open fun getTabCount(): Int = infos.size

        internal fun size(): Int = infos.size

        internal fun get(position: Int): FragmentInfo? = infos.getOrNull(position)

        internal fun positionOf(pageId: Int): Int = infos.indexOfFirst { it.pageId == pageId }
    }

    private companion object {
        const val KEY_CURRENT_POSITION = "tab_manager_current_position"
    }
}
