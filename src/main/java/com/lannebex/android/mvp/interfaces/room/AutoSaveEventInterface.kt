package com.lannebex.android.mvp.interfaces.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lannebex.android.mvp.models.room.AutoSaveEventModel

@Dao
interface AutoSaveEventInterface {

    /**
     * REPLACE deletes and reinserts any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPolyLine(autoSaveEventModel: AutoSaveEventModel)

    /**
     * Rows are matched by primary key; entries with no matching row are ignored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun reset(getAllPolyLine: List<AutoSaveEventModel>)

    @Update
    fun updateAutoSaveEvent(autoSaveEventModel: AutoSaveEventModel)

    @Delete
    fun deleteFolderByTimeStamp(autoSaveEventModel: AutoSaveEventModel)

    @Query("SELECT * FROM AUTOSAVE_TABLE")
    fun getAllAutoSaveEvent(): List<AutoSaveEventModel>

    /**
     * Reads only the row with ID 1.
     */
    @Query("SELECT * FROM AUTOSAVE_TABLE where ID = 1")
    fun getManagePolyLine(): AutoSaveEventModel

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM AUTOSAVE_TABLE where AutoSaveEventName = :folderName")
    fun getFolderByName(folderName: String): AutoSaveEventModel?

    @Query("delete from AUTOSAVE_TABLE")
    fun delete()

    @Query("SELECT * FROM MANAGE_POLYLINE_LIST_TABLE WHERE autoSaveEventModelName = :folderName")
    fun getListByFolderName(folderName: String): List<AutoSaveEventModel>

}
