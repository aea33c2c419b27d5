/*
 * Defaults to any file type and one item; pickPicture narrows the type to images.
 */
package com.quexin.pickmedialib.model;

import java.util.ArrayList;

/**
 * Stand-in for the pickmedialib picker settings, which no registry serves.
 */
public class MediaPickerParameter {
    private String mimeType = "*/*";
    private int maxCount = 1;
    private ArrayList<MediaModel> selectedList = new ArrayList<>();

    public void pickPicture() {
        mimeType = "image/*";
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ArrayList<MediaModel> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(ArrayList<MediaModel> selectedList) {
        this.selectedList = selectedList;
    }
}
