/*
 * Declares operations on ManagePinDrawingModel records: inserting, updating and deleting them,
 * resetting from a list, and looking them up by a map string.
 */
package com.lannebex.android.mvp.interfaces.room;

import com.lannebex.android.mvp.models.room.ManagePinDrawingModel;

import java.util.List;

public interface ManagePinDrawingInterface {

    void insertPinDrawing(ManagePinDrawingModel model);

    List<ManagePinDrawingModel> getAllPinDrawing();

    /**
     * getListSaveMap returns every match for the map string, while getSaveMap and getSaveAreya
     * each return a single model.
     */
    List<ManagePinDrawingModel> getListSaveMap(String map);

    ManagePinDrawingModel getSaveMap(String map);

    ManagePinDrawingModel getSaveAreya(String map);

    void updatePinDrawing(ManagePinDrawingModel model);

    void delete(ManagePinDrawingModel model);

    ManagePinDrawingModel getManagePinDrawingModel();

    void deleteSaveAreya(String map);

    void resetAlldata(List<ManagePinDrawingModel> managePinDrawingModel);

    void deleteFolderByName(String name);
}
