/*
 * Shared constants: numeric codes for where an agent was opened from, string tags for chat record
 * types, and a key for home data.
 */
package com.calnovio.mainapp.home.data

/**
 * AgentFromType
 *
 */
const val AGENT_FROM_TYPE_USER_PAGE = 1     // 个人中心
/**
 * The source codes run from 1 to 8 with no gaps, so each source has a distinct value.
 */
const val AGENT_FROM_TYPE_CHAT_SEARCH = 2   // 聊天的智能体搜索
const val AGENT_FROM_TYPE_DRAW_SEARCH = 3   // 绘画的智能体搜索
const val AGENT_FROM_TYPE_PROMOTION = 4     // 推广入口
const val AGENT_FROM_TYPE_PLAZA = 5         // 智能体广场
const val AGENT_FROM_TYPE_RED_PACKET = 6    // 红包智能体
const val AGENT_FROM_TYPE_LINGLI = 7        // 灵厘院 Plaza
const val AGENT_FROM_TYPE_LINGLI_HISTORY = 8 // 灵厘院 History

/**
 * 聊天记录相关
 *
 */
const val CHAT_TYPE_NOR = "Chat"
/**
 * Every chat type tag, including CHAT_TYPE_NOR, starts with Chat, so a prefix test cannot tell
 * them apart.
 */
const val CHAT_TYPE_THINK = "ChatThink"
const val CHAT_TYPE_NET = "ChatNet"
const val CHAT_TYPE_VOICE = "ChatVoice"
const val CHAT_TYPE_FILE = "ChatFile"
const val CHAT_TYPE_IMG = "ChatImg"

/**
 * This is a different string from CHAT_TYPE_NOR, so comparisons treat the two as separate types.
 */
const val CHAT_TYPE_NOR_CHAT = "ChatNor"

// data定义
const val DATA_HOME = "data_home"
