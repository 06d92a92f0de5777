/*
 * Process-wide registry of switchable environments, grouped by category in insertion order. Each
 * category's chosen entry is persisted in PreferencesStorage as that entry's value string, under
 * the category name as key. Entries are registered through endAdding's EnvironmentAdder receiver,
 * after which categories without a matching saved value get their first entry stored. From then
 * on, getSelected maps the stored string back to an entry, while select, saveSelection and the
 * dialogs all write to that same key.
 */
package com.app.base.debug

import cn.belnoro.android.l0
import cn.belnoro.android.m0
import com.android.base.utils.android.storage.PreferencesStorage
import com.android.base.utils.common.NoData
import com.android.base.utils.common.WithData
import com.app.base.AppContext

object EnvironmentRegistry {
    /**
     * The key is the category name, and the stored string is an entry's value, not its name or
     * tag.
     */
    private val storage = PreferencesStorage(
        AppContext.appContext,
        AppContext.appContext.packageName,
        false
    )

    /**
     * key => category
     * value => 该类别下可选的 EnvironmentEntry
     */
    private val environments: MutableMap<String, MutableList<EnvironmentEntry>> = linkedMapOf()

    private fun add(category: String, environment: EnvironmentEntry) {
        // A NoData result puts a new single-entry list under the category.
        when (val result = environments[category].l0 {
            add(environment)
        }) {
            is NoData -> environments[category] = mutableListOf(environment)
            is WithData -> result.data
        }
    }

    /**
     * Returns the live map under a read-only type, so callers see any later additions.
     */
    fun getEnvironments(): Map<String, List<EnvironmentEntry>> {
        return environments
    }

    /**
     * 选择环境
     *
     * @param category 环境类别
     * @param envTag 环境对应的tag字段key
     */
    fun select(category: String, envTag: String) {
        // Looks up by tag but stores the value; an unknown category or tag leaves the saved choice
        // unchanged.
        val entry = environments[category]?.firstOrNull { it.tag == envTag }
        if (entry != null) {
            storage.putString(category, entry.value)
        }
    }

    /**
     * Stores the entry's value without checking that it belongs to the category; getSelected
     * throws later if no entry of that category has this value.
     */
    fun saveSelection(category: String, env: EnvironmentEntry) {
        storage.putString(category, env.value)
    }

    fun getSelected(category: String): EnvironmentEntry {
        // Matching is by value, so when two entries share a value the first one wins; a missing or
        // unmatched stored value throws.
        val value = storage.getString(category, "")
        return environments[category]?.firstOrNull { it.value == value }
            ?: throw NullPointerException("no selected Environment with category: $category")
    }

    fun endAdding(
        adder: EnvironmentAdder.() -> Unit
    ) {
        // Every entry from the block is added before the loop below runs, so the loop sees the
        // complete lists.
        RegistryAdder().adder()
        environments.forEach { (category: String, environments: MutableList<EnvironmentEntry>) ->
            val value = storage.getString(category, "")
            val selected = environments.firstOrNull { it.value == value }
            // 未保存选中值时，默认选中第一个
            selected.m0 {
                storage.apply { putString(category, environments[0].value) }
            }
        }
    }

    /**
     * Only code in this module can construct it, and each add is forwarded to the registry's
     * private add.
     */
    class RegistryAdder internal constructor() : EnvironmentAdder {
        override fun add(
            category: String,
            environment: EnvironmentEntry
        ) {
            EnvironmentRegistry.add(category, environment)
        }
    }
}
