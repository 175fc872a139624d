/*
 * Room DAO for the settings row in BASIC_SETTING_TABLE.
 */
package com.lannebex.android.mvp.interfaces.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.lannebex.android.mvp.models.room.BasicSettingsModel;

@Dao
public interface BasicSettingsInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSettings(BasicSettingsModel model);

    /**
     * Also a REPLACE insert, so updating replaces the row by primary key and adds one when none
     * matches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateSettings(BasicSettingsModel model);

    @Query("SELECT * FROM BASIC_SETTING_TABLE")
    BasicSettingsModel getAllSettings();
}
