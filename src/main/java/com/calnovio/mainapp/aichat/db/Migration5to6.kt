/*
 * Version 5 to 6 step that adds an integer column to chat messages.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5to6: Migration(5, 6)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        // SQLite rejects adding a NOT NULL column without a non-null default, so the 0 is
        // required, and every existing row gets 0.
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN isLoadingUrl INTEGER DEFAULT 0 NOT NULL;")
    }
}
