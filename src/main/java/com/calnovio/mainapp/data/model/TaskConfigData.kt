/*
 * Groups the draw, music and video task settings, each starting as its own default TaskData.
 */
package com.calnovio.mainapp.data.model

data class TaskConfigData(
    val draw: TaskData = TaskData(),
    val music: TaskData = TaskData(),
    val video: TaskData = TaskData()
)
