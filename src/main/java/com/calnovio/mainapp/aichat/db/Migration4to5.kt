/*
 * Version 4 to 5 step, which Room runs when it opens a version-4 database.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4to5: Migration(4, 5)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        // Older rows receive the empty-string default.
        database.execSQL("ALTER TABLE `ai_chat_message` ADD COLUMN `audio` TEXT DEFAULT '' ")
    }
}
