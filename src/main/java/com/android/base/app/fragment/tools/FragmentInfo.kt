package com.android.base.app.fragment.tools

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * One page of a [TabManager]: the fragment class, its tag, the id that selects it (pageId), its
 * arguments and whether it is put on the back stack.
 */
class FragmentInfo private constructor(
    val clazz: Class<out Fragment>,
    val tag: String,
    val pageId: Int,
    val arguments: Bundle?,
    val toStack: Boolean
) {

    class Builder {
        private var clazz: Class<out Fragment>? = null
        private var tag: String? = null
        private var pageId: Int = 0
        private var arguments: Bundle? = null
        private var toStack: Boolean = false

        fun clazz(clazz: Class<out Fragment>): Builder = apply { this.clazz = clazz }

        fun tag(tag: String): Builder = apply { this.tag = tag }

        fun pageId(pageId: Int): Builder = apply { this.pageId = pageId }

        fun arguments(arguments: Bundle?): Builder = apply { this.arguments = arguments }

        fun toStack(toStack: Boolean): Builder = apply { this.toStack = toStack }

        fun build(): FragmentInfo {
            val fragmentClass = clazz ?: throw IllegalStateException("FragmentInfo needs a fragment class")
            return FragmentInfo(fragmentClass, tag ?: fragmentClass.name, pageId, arguments, toStack)
        }
    }
}
