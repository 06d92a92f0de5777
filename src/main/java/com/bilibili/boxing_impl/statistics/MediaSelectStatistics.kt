/*
 * Builds string maps that describe click events on the media-selection and template-finish
 * screens, through static helpers that Java can call. selectMediaClick puts the page, the click
 * name and an optional image count into a map and hands it to onCollectClick. onCollectClick adds
 * the button type, the group id, an optional activity id and the process fields.
 * templateFinishClick builds its own map with the fixed name "complete". Both helpers catch any
 * exception and log it, so no error reaches the caller.
 */
package com.bilibili.boxing_impl.statistics

import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib.collect.Collector
import framework.log.Logger
import java.util.HashMap

class MediaSelectStatistics {
    companion object {

        /**
         * Click names meant for the name argument of selectMediaClick.
         */
        const val NAME_MEDIA_SELECT_VIDEO = "select_video"

        const val NAME_MEDIA_SELECT_IMG_PREVIEW = "preview"

        const val NAME_MEDIA_SELECT_IMG_ITEM_PREVIEW = "image_preview"

        const val NAME_MEDIA_SELECT_IMG_FINISH = "finish"

        const val NAME_MEDIA_SELECT_IMG_PREVIEW_FINISH = "finish"

        const val NAME_MEDIA_SELECT_CANCEL = "cancel"

        /**
         * @param page 媒体选择
         * @param name 点击名称
         * @param fromPage 来源页面
         * @param imageCount 图片数量
         */
        @JvmStatic
        fun selectMediaClick(
            page: String,
            name: String,
            fromPage: String,
            groupId: String,
            activityId: String,
            produceType: String,
            produceId: String,
            imageCount: String? = ""
        ) {
            try {

                val collectMap = HashMap<String, String>()
                collectMap["page"] = page
                collectMap["name"] = name
                // The default "" and null both leave image_count out, while "3" adds image_count =
                // "3".
                if (imageCount != null && imageCount.isNotEmpty()) {
                    collectMap["image_count"] = imageCount
                }

                // fromPage is stored as process_entry_page, and the produce values are stored as
                // process_type and process_id.
                onCollectClick(
                    collectMap,
                    groupId,
                    activityId,
                    fromPage,
                    produceType,
                    produceId,
                )
            } catch (e: Exception) {
                Logger.e("selectMediaClick--$name: $e")
            }
        }

        @JvmStatic
        fun templateFinishClick(
            page: String,
            gid: String,
            activity_id: String,
        ) {
            try {
                val collectMap = HashMap<String, String>()
                collectMap["type"] = "button"
                collectMap["name"] = "complete"
                collectMap["page"] = page
                collectMap["gid"] = gid
                // An empty activity id is left out rather than stored as an empty value.
                if (activity_id.isNotEmpty()) {
                    collectMap["activity_id"] = activity_id
                }

                val collectState = Collector.enabled
            } catch (e: java.lang.Exception) {
                Logger.e("templateFinishClick $e")
            }
        }

        private fun onCollectClick(
            collectMap: HashMap<String, String>,
            groupId: String,
            activityId: String,
            processEntryPage: String,
            processType: String,
            processId: String,
        ) {
            // These keys differ from page, name and image_count, so nothing the caller set is
            // overwritten; process_name is always "produce".
            collectMap["type"] = "button"
            collectMap["gid"] = groupId

            if (activityId.isNotEmpty()) {
                collectMap["activity_id"] = activityId
            }

            collectMap["process_entry_page"] = processEntryPage
            collectMap["process_type"] = processType
            collectMap["process_id"] = processId
            collectMap["process_name"] = "produce"

            val collectState = Collector.enabled
        }
    }
}
