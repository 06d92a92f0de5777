/*
 * String keys for draw, blend aspect, video and music request types, each a fixed value that is
 * compared or sent exactly as written.
 */
package com.calnovio.mainapp.aidraw.data

const val DRAW_TYPE_IMG_TO_IMG = "ImgToImg"
const val DRAW_TYPE_IMG_TO_TEXT = "ImgToText"
const val DRAW_TYPE_TEXT_TO_IMG = "TextToImg"

const val DRAW_TYPE_BLEND_IMG = "BlendImg"
//1:1(方形)  3:2(横版)  2:3 (竖版)
const val DRAW_BLEND_IMG_1_1 = "SQUARE"
const val DRAW_BLEND_IMG_3_2 = "LANDSCAPE"
const val DRAW_BLEND_IMG_2_3 = "PORTRAIT"


const val VIDEO_TYPE_IMG_TO_VIDEO = "ImgToVideo"
const val VIDEO_TYPE_TEXT_TO_VIDEO = "TextToVideo"


const val MUSIC_TYPE_INSTRUMENTAL = "instrumental"
const val MUSIC_TYPE_MELODY = "melody"
const val MUSIC_TYPE_CONCISE = "concise"
const val MUSIC_TYPE_CUSTOMIZE = "customize"
