/*
 * Behaves like exchangeVipCodeDialogListener: every click shows the exchange dialog.
 */
package com.calnovio.mainapp.setting

fun UserCenterFragment.exchangeVipCodeDialogListener2(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    showExchangeVipCodeDialog()
  }
}
