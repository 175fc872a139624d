/*
 * Room access to the calculation table, which callers treat as a single row.
 */
package com.lannebex.android.mvp.interfaces.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lannebex.android.mvp.models.room.CalculationModel

@Dao
interface CalculationInterface {
    /**
     * All three inserts use REPLACE, so a model whose primary key already exists overwrites that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCalculation(model: CalculationModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateCalculation(model: CalculationModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun resetAlldata(model: CalculationModel)

    /**
     * Removes every row, unlike the overload below, which matches by primary key.
     */
    @Query("delete from CALCULATION_TABLE")
    fun delete()

    @Delete
    fun delete(model: CalculationModel)

    /**
     * Reads only the row with ID 1; null while the table is empty.
     */
    @Query("SELECT * FROM CALCULATION_TABLE where ID =1")
    fun getAllCalculation():CalculationModel?
}
