/*
 * Result holder for a face search: the matching FaceInfo list and an amount, filled through
 * setters because only the default constructor exists.
 */
package com.melrovo.entity;

import com.melrovo.entity.data.FaceInfo;

import java.util.List;

public class FaceSearchBack {
    private List<FaceInfo> mFaceInfos;
    private int amount;

    public List<FaceInfo> getFaceInfos() {
        return mFaceInfos;
    }

    public void setFaceInfos(List<FaceInfo> faceInfos) {
        mFaceInfos = faceInfos;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
