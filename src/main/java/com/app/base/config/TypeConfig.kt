/*
 * Gathers string type keys as compile-time constants in a companion object, so they can be read
 * without an instance.
 */
package com.app.base.config

class TypeConfig {
    companion object {
        const val API = "api"
        const val TAB = "tab"
        const val ICON = "icon"
        const val BUTTON = "button"
        const val COLD = "cold"
        const val TEXT = "text"
    }
}
