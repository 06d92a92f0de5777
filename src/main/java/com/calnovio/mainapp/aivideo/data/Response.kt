/*
 * Integer codes for video creation status; values 2 and 3 have no name here.
 */
package com.calnovio.mainapp.aivideo.data

const val AI_VIDEO_CREATE_STATUS_ING = 0

const val AI_VIDEO_CREATE_STATUS_SUC = 1

const val AI_VIDEO_CREATE_STATUS_FAIL = 4
