/*
 * A click listener that ignores its view and shows the exchange dialog.
 */
package com.calnovio.mainapp.setting

fun UserCenterFragment.exchangeVipCodeDialogListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    showExchangeVipCodeDialog()
  }
}
