/*
 * Empty TypeToken subclass that keeps the generic ShowCount type at runtime.
 */
package com.calnovio.mainapp.widget.dialog

import com.android.sdk.cache.TypeToken
import com.calnovio.mainapp.data.model.ShowCount

class ShowCountCache : TypeToken<ShowCount>()
