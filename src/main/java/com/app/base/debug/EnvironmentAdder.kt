/*
 * Single-method receiver that registers one environment entry under a category name.
 */
package com.app.base.debug

fun interface EnvironmentAdder {
    fun add(category: String, environment: EnvironmentEntry)
}
