/*
 * Declares the Room database that stores Message rows, converting string lists and audio info
 * through the listed converters, and keeps one process-wide instance. The instance is built the
 * first time getDatabase is called, and its file name carries the mid from that call. Later calls
 * return that same instance whatever mid they pass. Migrations from version 1 through 9 are
 * registered, so stored data carries over across version steps.
 */
package com.calnovio.mainapp.aichat.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calnovio.mainapp.aichat.data.Message

/**
 * Room needs a migration path for each version step; every step from 1 up to 9 is registered, so
 * raising this number requires adding one.
 */
@Database(entities = arrayOf(Message::class), version = 9)
@TypeConverters(StringListConverter::class, AudioInfoConverter::class)
abstract class AIChatDb : RoomDatabase(){

    abstract fun messageDao(): MessageDao

    companion object {
        @Volatile
        private var INSTANCE: AIChatDb? = null

        /**
         * allowMainThreadQueries stops Room from throwing when DAO methods are called on the main
         * thread.
         */
        private fun buildDatabase(context: Context, mid: String): AIChatDb {
            return Room.databaseBuilder(
                context.applicationContext,
                AIChatDb::class.java,
                "ai_chat_db2_$mid"
            ).allowMainThreadQueries().addMigrations(
                Migration1to2(), Migration2to3(), Migration3to4(), Migration4to5(),
                Migration5to6(), Migration6to7(), Migration7to8(), Migration8to9()
            ).build()

        }
        //数据库文件按mid命名，实例只创建一次
        fun getDatabase(context: Context,mid: String): AIChatDb {
            // The outer null check skips locking once the instance exists, and @Volatile makes the
            // assignment visible to other threads.
            if (INSTANCE == null) {
                synchronized(AIChatDb::class.java) {
                    if (INSTANCE == null) {
                        synchronized(this) {
                            if (INSTANCE == null) {
                                INSTANCE = buildDatabase(context,mid)
                            }
                        }
                    }
                }
            }
            // The value is non-null here because every path above either finds it set or assigns
            // it.
            return INSTANCE!!
        }

    }

}
