/*
 * Room data-access interface for AUTOSAVE_TABLE rows mapped to AutoSaveEventModel: Room generates
 * the implementation, which writes, deletes and reads rows by ID, by AutoSaveEventName or all
 * together.
 */
package com.lannebex.android.mvp.interfaces.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.lannebex.android.mvp.models.room.AutoSaveEventModel;

import java.util.List;

@Dao
public interface AutoSaveEventInterface {

    /**
     * A row with the same primary key is replaced instead of failing, so inserting again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPolyLine(AutoSaveEventModel autoSaveEventModel);

    @Delete
    void reset(List<AutoSaveEventModel> getAllPolyLine);

    @Update
    void updateAutoSaveEvent(AutoSaveEventModel autoSaveEventModel);

    @Delete
    void deleteFolderByTimeStamp(AutoSaveEventModel autoSaveEventModel);

    @Query("SELECT * FROM AUTOSAVE_TABLE")
    List<AutoSaveEventModel> getAllAutoSaveEvent();

    /**
     * Returns null when no row has ID 1.
     */
    @Query("SELECT * FROM AUTOSAVE_TABLE where ID = 1")
    AutoSaveEventModel getManagePolyLine();

    @Query("SELECT * FROM AUTOSAVE_TABLE where AutoSaveEventName = :folderName")
    AutoSaveEventModel getFolderByName(String folderName);

    /**
     * Empties the whole table, unlike reset, which removes only the rows passed in, matched by
     * primary key.
     */
    @Query("delete from AUTOSAVE_TABLE")
    void delete();

    @Query("SELECT * FROM MANAGE_POLYLINE_LIST_TABLE WHERE autoSaveEventModelName = :folderName")
    List<AutoSaveEventModel> getListByFolderName(String folderName);

}
