/*
 * Carries one token string, which is empty unless a value is passed.
 */
package com.calnovio.mainapp.data.model

data class RefreshRequest(val token:String="")
