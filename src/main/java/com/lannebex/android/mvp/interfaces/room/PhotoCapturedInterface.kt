/*
 * Room access to the captured photo table: it inserts, updates and reads back one record.
 */
package com.lannebex.android.mvp.interfaces.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lannebex.android.mvp.models.room.PhotoCapturedModel

@Dao

interface PhotoCapturedInterface {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insertPhotoCapturedModel(photoCapturedModel: PhotoCapturedModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insertPhoto(photoCapturedModel: PhotoCapturedModel)

    /**
     * Updates the row whose primary key matches the model's key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
     fun updatePhoto(photoCapturedModel: PhotoCapturedModel)

    /**
     * The query selects all rows; Room maps the first row, or null when the table is empty.
     */
    @get:Query("SELECT * FROM PHOTO_CAPTURED_TABLE")
    val selectPhoto: PhotoCapturedModel?
}
