/*
 * Wraps a single Check flag that stays false unless set otherwise.
 */
package com.app.base.data.models

data class CheckAudit(
    val Check: Boolean = false
)
