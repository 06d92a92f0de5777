/*
 * Lazily builds one shared Room database of collected events with double-checked locking, so
 * concurrent first callers create it only once.
 */
package com.calnovio.lib.collect.f;

import android.content.Context;

import androidx.room.Room;

import com.calnovio.lib.collect.db.CollectInfoDatabase;

/**
 * Holds the one Room database of collected events ("collect_info.db"), opened on first use.
 */
public class CollectDbHelper {
    private static final String DB_NAME = "collect_info.db";
    private static volatile CollectInfoDatabase database;

    private CollectDbHelper() {
    }

    public static CollectInfoDatabase getDatabase(Context context) {
        if (database == null) {
            synchronized (CollectDbHelper.class) {
                if (database == null) {
                    // The application context is used instead of the caller's, so the singleton
                    // holds no activity; on a schema version change Room recreates the tables and
                    // drops the stored events.
                    database = Room.databaseBuilder(context.getApplicationContext(), CollectInfoDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return database;
    }
}
