/*
 * Moves the chat message store from schema version 2 to 3 by adding one text column.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2to3: Migration(2, 3)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        // Rows already stored receive the empty-string default.
        database.execSQL("ALTER TABLE `ai_chat_message` ADD COLUMN `session_id` TEXT DEFAULT '' ")
    }
}
