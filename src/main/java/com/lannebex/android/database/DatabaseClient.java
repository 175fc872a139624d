package com.lannebex.android.database;

import android.content.Context;

import androidx.room.Room;

/**
 * One Room database for the whole app. Queries must run off the main thread.
 */
public class DatabaseClient {
    private static DatabaseClient mInstance;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "AppDatabase")
                .addMigrations(CustomMigration.INSTANCE.getMIGRATION_9_10(), CustomMigration.INSTANCE.getMIGRATION_10_11())
                .build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
