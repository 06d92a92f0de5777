/*
 * Holds a speech SDK key and service region, with defaults used when none are supplied.
 */
package com.calnovio.mainapp.data.model

data class Speech(
    val azuresdk_speech_key: String = "YOUR_AZURE_SPEECH_KEY",
    val azuresdk_service_region: String = "eastasia"
)
