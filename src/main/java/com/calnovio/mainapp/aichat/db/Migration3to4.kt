/*
 * Moves the chat message store from schema version 3 to 4 by adding one text column.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3to4: Migration(3, 4)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        // Messages saved before the upgrade read back an empty string.
        database.execSQL("ALTER TABLE `ai_chat_message` ADD COLUMN `s_status` TEXT DEFAULT '' ")
    }
}
