/*
 * Room access to the grid line settings, which are stored in row 1.
 */
package com.lannebex.android.mvp.interfaces.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannebex.android.mvp.models.room.GridLineModel

@Dao
interface GridLineInterface {

    /**
     * Both methods insert with REPLACE, so an existing key overwrites the stored settings.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGridLine(model: GridLineModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateGridLine(model: GridLineModel)

    /**
     * Reads only the row with ID 1.
     */
    @Query("SELECT * FROM GRIDLINE_TABLE where ID=1")
    fun getGetValue(): GridLineModel
}
