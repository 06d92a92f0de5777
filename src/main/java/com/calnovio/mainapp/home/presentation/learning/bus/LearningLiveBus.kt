/*
 * Holds one shared LiveBus instance for the learning package, as a Kotlin object.
 */
package com.calnovio.mainapp.home.presentation.learning.bus

import com.android.base.app.aac.LiveBus

object LearningLiveBus : LiveBus()
