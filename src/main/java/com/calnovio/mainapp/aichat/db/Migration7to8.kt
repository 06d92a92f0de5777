/*
 * Version 7 to 8 step that adds three integer columns to chat messages.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7to8: Migration(7, 8)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        // These columns allow NULL, since there is no NOT NULL, and 0 is filled into rows that
        // existed before the upgrade.
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN waiting INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN showSpeed INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN speeding INTEGER DEFAULT 0")
    }
}
