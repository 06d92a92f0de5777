/*
 * Defines shared constants: sale levels as integers 0 through 4, and string keys naming home
 * entry, guide, dialog jump and model types.
 */
package com.calnovio.mainapp.data.model

/**
 * Sale levels are consecutive integers starting at 0.
 */
const val SALE_LEVEL_NO = 0
const val SALE_LEVEL_NOR = 1
const val SALE_LEVEL_GOLD = 2
const val SALE_LEVEL_MARKET = 3
const val SALE_LEVEL_FOUNDER = 4


/**
 * Several strings recur across groups, such as draw, chat, link, vx and appstore, so a bare value
 * alone does not show which group it belongs to.
 */
const val HOME_ENTRY_TYPE_CHAT = "chat"
const val HOME_ENTRY_TYPE_WX = "vx"
const val HOME_ENTRY_TYPE_LINK = "link"
const val HOME_ENTRY_TYPE_CLASS = "class"
const val HOME_ENTRY_TYPE_APPSTORE = "appstore"
const val HOME_ENTRY_TYPE_ASSISTANT = "assistant"
const val HOME_ENTRY_TYPE_DRAW = "draw"
const val HOME_ENTRY_TYPE_DRAW_NIJI = "draw_niji"
const val HOME_ENTRY_TYPE_MUSIC = "music"
const val HOME_ENTRY_TYPE_VIDEO = "video"
const val HOME_ENTRY_TYPE_COURSE_INFO = "course"
const val HOME_ENTRY_TYPE_CREATION = "creation"
const val HOME_ENTRY_TYPE_PACKET_COVER = "packet_cover"
const val HOME_ENTRY_TYPE_DISTRIBUTION="distribution"

const val GUIDE_TYPE_DRAW = "draw"
const val GUIDE_TYPE_CHAT = "chat"

const val HOME_DIALOG_JUMP_TYPE_LINK = "link"
const val HOME_DIALOG_JUMP_TYPE_VX = "vx"
const val HOME_DIALOG_JUMP_TYPE_STORE = "appstore"

const val MODEL_DRAW_MODEL_KEY_BACKUP = "tywx"
const val MODEL_TYPE_DRAW = "draw"
const val MODEL_TYPE_TEXT = "text"
const val MODEL_TYPE_MUSIC = "music"
const val MODEL_TYPE_VIDEO = "video"
const val MODEL_TYPE_VOICE = "voice"
