package com.android.base.utils.android.window

/** The bar helpers (see StatusBarUtils) under this package name. */
typealias NavigationBarUtils = com.android.base.utils.android.StatusBarUtils.NavigationBarUtils
