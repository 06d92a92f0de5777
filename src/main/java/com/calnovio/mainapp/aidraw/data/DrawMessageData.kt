/*
 * Carries a DrawMessage list plus latest_seq and error fields, extending PagingBase.
 */
package com.calnovio.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

data class DrawMessageData(
    var latest_seq : Int = 0,
    var items : MutableList<DrawMessage> = mutableListOf(),
    var errorCode : Int = 0,
    var errorMsg : String = ""
) : PagingBase()
