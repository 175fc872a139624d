/*
 * Room migrations that add one integer settings column each; existing rows get 0.
 */
package com.lannebex.android.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object CustomMigration {
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default to add a NOT NULL column to a table that already has rows.
            database.execSQL("ALTER TABLE basic_settings ADD COLUMN speed_output INTEGER NOT NULL DEFAULT 0")

        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE basic_settings ADD COLUMN display_degree INTEGER NOT NULL DEFAULT 0")

        }
    }
}
