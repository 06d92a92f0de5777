package com.app.base.utils

/** String helpers (md5 comes from MD5Utils). */
typealias StringUtil = com.android.base.utils.security.MD5Utils
