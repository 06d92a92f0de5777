/*
 * Groups introduction configs, two user-collection sections and an error flag; every field has a
 * default, so a no-argument instance is valid.
 */
package com.calnovio.mainapp.data.model

data class GuideConfigInfo(
    val new_introduce_cfg:List<NewGuideIntroduceConfig> = emptyList(),
    val introduce_cfg: GuideIntroduceConfig = GuideIntroduceConfig(),
    val gather_info: GuideUserCollectionData = GuideUserCollectionData(),
    val gather_demand: GuideUserCollectionData = GuideUserCollectionData(),
    val isError: Boolean = false
)
