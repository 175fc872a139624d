package com.lannebex.android.mvp.models.room;

import com.lannebex.android.mvp.models.ImageCapturedModel;
import com.lannebex.android.mvp.models.MarkerModel;
import com.lannebex.android.mvp.models.PolylineModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every element type in these lists must also be Serializable or serialization
 * fails.
 */
public class AutoSaveEventModel implements Serializable {
    private int id = 0;
    private String folder_name = null;
    private Long timeStamp = null;
    private List<PolylineModel> polyline_list = null;
    private List<MarkerModel> wayPointList = null;
    private List<ImageCapturedModel> capturedImagesList = null;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFolder_name() { return folder_name; }
    public void setFolder_name(String folder_name) { this.folder_name = folder_name; }
    public Long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(Long timeStamp) { this.timeStamp = timeStamp; }
    public List<PolylineModel> getPolyline_list() { return polyline_list; }
    public void setPolyline_list(List<PolylineModel> polyline_list) { this.polyline_list = polyline_list; }
    public List<MarkerModel> getWayPointList() { return wayPointList; }
    public void setWayPointList(List<MarkerModel> wayPointList) { this.wayPointList = wayPointList; }
    public List<ImageCapturedModel> getCapturedImagesList() { return capturedImagesList; }
    public void setCapturedImagesList(List<ImageCapturedModel> capturedImagesList) { this.capturedImagesList = capturedImagesList; }
}
