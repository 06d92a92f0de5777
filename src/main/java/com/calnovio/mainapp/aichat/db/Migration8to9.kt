/*
 * Version 8 to 9 step that adds two text columns and one integer column to chat messages.
 */
package com.calnovio.mainapp.aichat.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8to9: Migration(8, 9)
{
    override fun migrate(database: SupportSQLiteDatabase)
    {
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN ref_id TEXT DEFAULT ''")
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN model TEXT DEFAULT ''")
        // Existing rows get 1 here, not 0 as with the other integer columns added in these
        // migrations.
        database.execSQL("ALTER TABLE ai_chat_message ADD COLUMN model_id INTEGER DEFAULT 1")
    }
}
