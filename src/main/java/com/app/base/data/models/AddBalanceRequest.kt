/*
 * Pairs a phone string with an integer balance, defaulting to empty and zero.
 */
package com.app.base.data.models

data class AddBalanceRequest(
    val phone: String = "",
    val balance: Int = 0
)
