/*
 * Version 6 to 7 step that adds three columns to chat messages, each in its own statement.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6to7: Migration(6, 7)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        // SQLite's ALTER TABLE adds only one column per statement, hence the three calls.
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN content_type TEXT DEFAULT ''")
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN fileIndex INTEGER DEFAULT 0")
        // Unlike the other text columns, rows that existed before the upgrade get the text '[]'
        // rather than an empty string.
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN urls TEXT DEFAULT '[]'")
    }
}
