/*
 * Holds whether anything was picked and the resulting list.
 */
package com.quexin.pickmedialib.entity;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.ArrayList;

/**
 * Stand-in for the pickmedialib picker result, which no registry serves.
 */
public class MediaPickerResult {
    private final boolean picked;
    private final ArrayList<MediaModel> resultData;

    public MediaPickerResult(boolean picked, ArrayList<MediaModel> resultData) {
        this.picked = picked;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return picked;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
