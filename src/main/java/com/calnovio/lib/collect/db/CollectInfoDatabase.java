/*
 * Room database over the single CollectInfo table, at schema version 1 and without exporting its
 * schema.
 */
package com.calnovio.lib.collect.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calnovio.lib.collect.db.bean.CollectInfo;

@Database(entities = {CollectInfo.class}, version = 1, exportSchema = false)
public abstract class CollectInfoDatabase extends RoomDatabase {

    public abstract void clearCollectInfo();
}
