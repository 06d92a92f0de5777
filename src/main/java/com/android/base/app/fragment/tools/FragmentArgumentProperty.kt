package com.android.base.app.fragment.tools

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * A property stored in the fragment's arguments under key (or the property name when key is
 * null), so it survives the fragment being recreated. Reading an argument that was never set gives
 * null.
 */
class FragmentArgumentProperty<T>(private val key: String? = null) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return thisRef.arguments?.get(key ?: property.name) as T
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val name = key ?: property.name
        if (value == null) {
            arguments.remove(name)
        } else {
            arguments.putAll(bundleOf(name to value))
        }
    }
}
