/*
 * Compile-time constants shared across the app: feed post type codes, preference key strings,
 * image thumbnail query strings, image limits, backend media type codes and a permission UI config
 * key.
 */
package com.app.base.data

const val FEED_POST_TYPE_PHOTO = 0 //通用
const val FEED_POST_TYPE_MUSIC = 1 //音乐
const val FEED_POST_TYPE_VIDEO = 6 //视频
const val IS_READ_ARGEMENT = "is_read_argement"
const val IS_PHONE_BIND = "is_phone_bind"
const val SHOW_BIND_NOTICE_TIME = "show_bind_notice_time"

/**
 * 七牛图片处理参数
 */
const val QS_512X = "imageMogr2/auto-orient/0/thumbnail/512x/format/jpg"
const val QS_360X = "imageMogr2/auto-orient/0/thumbnail/360x/format/jpg"

/**
 * 大图大小限制（4M）与长边长度限制
 */
const val MAX_IMAGE_FILE_SIZE = 4 * 1024 * 1024L
/**
 * 4 * 1024 * 1024 = 4,194,304 bytes; the L suffix makes the constant a Long.
 */
const val MAX_IMAGE_LONG_SIDE_LENGTH = 2340

/**
 * 后端定义的mix_media_type类型的字段
 */
const val MIXMEDIA_TYPE_VIDEO = 0
/**
 * These codes are ordered differently from the FEED_POST_TYPE values, where photo is 0.
 */
const val MIXMEDIA_TYPE_PHOTO = 1

/**
 * 申请权限的UI配置
 */
const val PERMISSION_TIPS_CONFIG="permission_tips_config"
