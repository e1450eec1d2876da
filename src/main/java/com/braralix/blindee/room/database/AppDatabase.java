package com.braralix.blindee.room.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.braralix.blindee.room.dao.ChatChannelDao;
import com.braralix.blindee.room.entities.ChatChannelEntity;

/**
 * The app's local database; Room's annotation processor writes its implementation.
 */
@Database(entities = {ChatChannelEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The schema is version 1, so any column change in ChatChannelEntity needs a higher version
    // and a migration.
    public abstract ChatChannelDao chatChannelDao();
}
