/*
 * Single shared LiveBus instance for the AI video feature, adding no members.
 */
package com.calnovio.mainapp.aivideo.bus

import com.android.base.app.aac.LiveBus

object AIVideoBus : LiveBus()
