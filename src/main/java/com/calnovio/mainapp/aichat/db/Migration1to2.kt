package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 added the reasoning ("think") part of a reply: its text, its duration in seconds and
 * whether it is shown expanded. These are the Message columns that no later migration adds.
 */
class Migration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `ai_chat_message` ADD COLUMN `think_content` TEXT DEFAULT ''")
        database.execSQL("ALTER TABLE `ai_chat_message` ADD COLUMN `think_time` INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE `ai_chat_message` ADD COLUMN `showThink` INTEGER DEFAULT 1")
    }
}
