/*
 * Hooks for configuring, resuming and releasing an auth page.
 */
package com.calnovio.mainapp.bindPhone.config

interface AuthPageConfig {
  fun configAuthPage(onSwitch: () -> Unit)
  fun onResume()
  fun release()
}
