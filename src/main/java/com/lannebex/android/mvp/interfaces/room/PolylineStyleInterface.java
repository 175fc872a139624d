/*
 * Declares insert, update and single-record read operations for a stored polyline style settings
 * record.
 */
package com.lannebex.android.mvp.interfaces.room;

import com.lannebex.android.mvp.models.room.PolylineStyleModel;

public interface PolylineStyleInterface {

    void insertSettings(PolylineStyleModel appSettingModel);

    void updateSettings(PolylineStyleModel appSettings);

    public PolylineStyleModel getPolylineStyle();
}
