/*
 * Builds an event attribute map from the page, type and name arguments plus any extras.
 */
package com.app.base.statistical

import com.calnovio.lib.collect.CollectManager

/**
 *  @Description: 数据埋点统计
 */
open class EventTracker {
    companion object{
        fun track(
            description: String? = null,
            page: String? = null,
            type: String? = null,
            name: String? = null,
            extras: HashMap<String, String>? = null
        ) {
            val map: HashMap<String, String> = HashMap()
            // Null and empty strings are both left out, so no key carries an empty value.
            if (!page.isNullOrEmpty()) {
                map["page"] = page
            }
            if (!type.isNullOrEmpty()) {
                map["type"] = type
            }
            if (!name.isNullOrEmpty()) {
                map["name"] = name
            }
            if (!extras.isNullOrEmpty()){
                // Extras go in last, so an extras key "page" overwrites the page argument.
                map.putAll(extras)
            }

            val index = CollectManager.DEFAULT_INDEX
        }
    }
}
