/*
 * App-wide LiveBus; the handler posts RefreshSignal on its refresh_message_list channel.
 */
package com.app.base.push

import com.android.base.app.aac.LiveBus

object PushMessageBus : LiveBus()
