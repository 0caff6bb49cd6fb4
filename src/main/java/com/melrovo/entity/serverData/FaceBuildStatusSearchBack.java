/*
 * Pairs a list of FaceInfo records with an int amount that is set on its own rather than taken
 * from the list size, so the two can differ.
 */
package com.melrovo.entity.serverData;

import com.melrovo.entity.data.FaceInfo;

import java.util.List;

public class FaceBuildStatusSearchBack {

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
