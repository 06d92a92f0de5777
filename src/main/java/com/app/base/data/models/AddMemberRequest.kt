/*
 * Pairs a phone string with a plan_type string, both defaulting to empty.
 */
package com.app.base.data.models

data class AddMemberRequest(
    val phone: String = "",
    val plan_type: String = ""
)
