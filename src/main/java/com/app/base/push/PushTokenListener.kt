/*
 * Token fetch callbacks: a success signal and the received token string.
 */
package com.app.base.push

interface PushTokenListener {
    fun onSucceeded()

    fun onTokenReceived(str: String)
}
