package com.android.base.utils.android

/** The bar helpers (see StatusBarUtils) under this package name. */
typealias NavigationBarUtils = StatusBarUtils.NavigationBarUtils
