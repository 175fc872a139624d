/*
 * Defines the data-access contract for polyline folder records: insert or update one record,
 * delete one row, a given list of rows, all rows or rows whose folder name matches, and read the
 * first row, all rows or the matching rows.
 */
package com.lannebex.android.mvp.interfaces.room;

import com.lannebex.android.mvp.models.room.ManagePolyLineModel;

import java.util.List;

public interface ManagePolyLineInterface {
    void insertPolyLine(ManagePolyLineModel managePolyline);

    void delete(ManagePolyLineModel managePolyLineModel);

    void reset(List<ManagePolyLineModel> managePolyLines);

    void updatePolyLine(ManagePolyLineModel managePolyline);

    public void deleteAll();

    public void deleteFolderByName(String folderName);

    ManagePolyLineModel getManagePolyLine();

    List<ManagePolyLineModel> getAllPolyLine();

    ManagePolyLineModel getFolderByName(String folderName);

    List<ManagePolyLineModel> getListByFolderName(String folderName);
}
