/*
 * Stream type codes that sendMusicStream maps to its random lyric, AI lyric and AI title
 * endpoints.
 */
@file:JvmName("AIMusicRepositoryKt")

package com.calnovio.mainapp.aimusic.data

const val AI_MUSIC_RANDOM_LYRIC = 0 //随机歌词

const val AI_MUSIC_AI_LYRIC = 1 //AI歌词

const val AI_MUSIC_AI_NAME = 2 //AI歌名
