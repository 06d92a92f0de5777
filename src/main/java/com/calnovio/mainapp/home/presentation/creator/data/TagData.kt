package com.calnovio.mainapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

/**
 * One row of a creation form (aimoss/cfg/get_creation "lines"): viewType "tag" is a single choice,
 * "num" a number field, anything else free text or a multi-choice grid (see [TagContent.multi]).
 */
data class TagData(
    @SerializedName("type")
    val viewType: String = "",
    @SerializedName("data")
    val tagData: TagContent? = null,
) {
    val isNum: Boolean get() = viewType == "num"
    val isTag: Boolean get() = viewType == "tag"
}

/**
 * Content of a form row: its key and label, whether it must be filled, its options (tags) with the
 * preselected default, the limits of a tag value (limit) or of free text (wordLimit).
 */
data class TagContent(
    @SerializedName("row_key")
    val rowKey: Int = 0,
    val label: String = "",
    val required: Boolean = false,
    val placeholder: String = "",
    val tags: List<String>? = null,
    val default: String = "",
    val multi: Boolean = false,
    val limit: Int = 0,
    @SerializedName("word_limit")
    val wordLimit: Int = 0,
)

/**
 * The "tip" of a creation form: a text (name), the label of its "use defaults" button and the
 * default value for each row key.
 */
data class TagTips(
    val name: String = "",
    val label: String = "",
    val values: List<TagTipValue>? = null,
)

/** Default value of the row rowKey. */
data class TagTipValue(
    @SerializedName("row_key")
    val rowKey: Int = 0,
    val value: String = "",
)
