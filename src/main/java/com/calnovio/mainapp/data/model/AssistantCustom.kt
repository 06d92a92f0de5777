/*
 * Holds default title, description and assistant strings, which Gson reads from snake_case JSON
 * keys.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class AssistantCustom(@SerializedName("default_title")val defaultTitle:String="",@SerializedName("default_desc") val defaultDesc:String="",
                           @SerializedName("default_assistant") val defaultAssistant:String="")
