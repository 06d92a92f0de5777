/*
 * Holds a list of class configs, empty unless one is passed in.
 */
package com.calnovio.mainapp.subscription.data

import com.calnovio.mainapp.data.model.ClassConfig

class AIClassData(
    val classes: List<ClassConfig> = emptyList()
)
