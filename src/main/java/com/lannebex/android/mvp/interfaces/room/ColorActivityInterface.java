/*
 * Room DAO that stores and reads the OpacityColorModel kept in COLOR_TABLE.
 */
package com.lannebex.android.mvp.interfaces.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.lannebex.android.mvp.models.room.OpacityColorModel;

@Dao
public interface ColorActivityInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOpacity(OpacityColorModel model);

    /**
     * Same REPLACE insert as insertOpacity, so a model whose key is absent gets added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateOpacity(OpacityColorModel model);

    @Delete
    void delete(OpacityColorModel model);

    /**
     * Room maps the first row returned, or null when the table is empty.
     */
    @Query("SELECT * FROM COLOR_TABLE")
    OpacityColorModel getAllColor();
}
