/*
 * Pairs Category plans with Model entries, and both lists default to empty.
 */
package com.calnovio.mainapp.data.model

data class CategoryList(
    val plans: List<Category> = emptyList(),
    /**
     * 模型列表
     */
    val models: List<Model> = emptyList()
)
