/*
 * Shared response constants for quote scopes, message subtypes, statuses, button keys and
 * parameter display styles, plus lookups over fixed button lists. isOperationBtn and
 * isOperationUBtn check membership in the same private lists that the getters return. A caller
 * that edits a returned list therefore changes what those checks accept.
 */
package com.calnovio.mainapp.aidraw.data

const val AI_DRAW_IMG_QUOTE_CONTENT_ALL = "all"
const val AI_DRAW_IMG_QUOTE_CONTENT_STYLE = "style"
const val AI_DRAW_IMG_QUOTE_CONTENT_ROLE = "role"

const val AI_DRAW_MODEL_ID_MJ = 5


const val DRAW_MESSAGE_SUBTYPE_BIG_IMG = "robot_bigimg"
const val DRAW_MESSAGE_SUBTYPE_DRAFT = "robot_draft"
/**
 * Status codes run from 1 to 4 in order: queued, in progress, done and failed.
 */
const val DRAW_MESSAGE_STATUS_QUEUE = 1
const val DRAW_MESSAGE_STATUS_ING = 2
const val DRAW_MESSAGE_STATUS_DONE = 3
const val DRAW_MESSAGE_STATUS_FAIL = 4
const val DRAW_MESSAGE_BTN_FAVORITE = "favorite"
const val DRAW_MESSAGE_BTN_SHARE = "share"
const val DRAW_MESSAGE_BTN_LOCAL_REDRAW = "inpaint"
const val DRAW_MESSAGE_BTN_REFRESH = "reroll"
const val DRAW_MESSAGE_BTN_REFRESH_DESC = "descReroll"
const val DRAW_MESSAGE_BTN_REF = "ref"

const val DATA_DRAW_MJ_PROMPT = "data_draw_mj_prompt"
const val DATA_DRAW_MJ_PARAMS_NEW = "data_draw_mj_params_new"

private val operationUBtnList = arrayListOf("u1","u2","u3","u4")
private val operationBtnList = arrayListOf(DRAW_MESSAGE_BTN_FAVORITE,DRAW_MESSAGE_BTN_SHARE,DRAW_MESSAGE_BTN_REF)
/**
 * Renaming the property getter avoids a JVM clash with the getChangeList function below, which
 * returns this same array.
 */
@get:JvmName("changeListArray")
internal val changeList = arrayOf("v1","v2","v3","v4")


fun getOperationUBtnList() : ArrayList<String> {
    return operationUBtnList
}

fun getOperationBtnList() : ArrayList<String> {
    return operationBtnList
}


/**
 * The match is exact and case-sensitive: "share" returns true, but "Share" returns false.
 */
fun isOperationBtn(btnKey : String) : Boolean {
    return operationBtnList.contains(btnKey)
}

fun isOperationUBtn(btnKey : String) : Boolean {
    return operationUBtnList.contains(btnKey)
}

fun getChangeList() : Array<String> {
    return changeList
}

const val FROM_INPUT_MANUAL_REMOVE = 1



const val SHOW_STYLE_INPUT = "input"
const val SHOW_STYLE_INPUT_NUM = "input_num"
const val SHOW_STYLE_SLIDER = "slider"//--- 滑动条
const val SHOW_STYLE_SELECT = "select"

const val PARAMS_TYPE_ADVANCED = 1


const val PARAMS_ITEM_TYPE_NO_REGULAR = 100
const val PARAMS_ITEM_TYPE_INPUT_TEXT = 200
const val PARAMS_ITEM_TYPE_INPUT_NUM = 300

const val PARAMS_MODE_ID = 1
