/*
 * Declares the string codes for learning entry types, class types and class groups, as
 * compile-time constants that match only by exact, case-sensitive value.
 */
package com.calnovio.mainapp.home.presentation.learning.data

const val LEARNING_ENTRY_TYPE_AIGC = "aigc"
const val LEARNING_ENTRY_TYPE_GPT = "gpt"
const val LEARNING_ENTRY_TYPE_MJ = "mj"
const val LEARNING_ENTRY_TYPE_SD = "sd"
const val LEARNING_ENTRY_TYPE_BOOK = "book"
/**
 * The value is "club" even though the constant's name says group.
 */
const val LEARNING_ENTRY_TYPE_GROUP = "club"

const val CLASS_TYPE_RECORD = "record"
const val CLASS_TYPE_LIVE = "live"
const val CLASS_TYPE_WX = "wx"
const val CLASS_TYPE_PLAY = "play"

const val CLASS_GROUP_VISION = "vision"
const val CLASS_GROUP_SELF_STUDY = "self_study"
const val CLASS_GROUP_CASH = "cash"
const val CLASS_GROUP_CERTIFICATE = "certificate"
