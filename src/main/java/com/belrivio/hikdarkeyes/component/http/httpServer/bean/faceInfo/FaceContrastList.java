/*
 * Holds a list of FaceContrast settings, each with an int id, an enable flag, a type string and a
 * snapshot-upload flag. Unlike its neighbours it does not extend BaseXmlBean. The list and
 * faceContrastType start as null, id starts at 0, and both flags start as false.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

import java.util.List;

public class FaceContrastList {
    private List<FaceContrast> faceContrasts;

    public List<FaceContrast> getFaceContrasts() {
        return faceContrasts;
    }

    public void setFaceContrasts(List<FaceContrast> faceContrasts) {
        this.faceContrasts = faceContrasts;
    }

    /**
     * The fields are independent; nothing here checks faceContrastType against enable or
     * faceSnapDataUpload.
     */
    public static class FaceContrast {
        private int id;
        private boolean enable;
        private String faceContrastType;
        private boolean faceSnapDataUpload;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getFaceContrastType() {
            return faceContrastType;
        }

        public void setFaceContrastType(String faceContrastType) {
            this.faceContrastType = faceContrastType;
        }

        public boolean isFaceSnapDataUpload() {
            return faceSnapDataUpload;
        }

        public void setFaceSnapDataUpload(boolean faceSnapDataUpload) {
            this.faceSnapDataUpload = faceSnapDataUpload;
        }
    }
}
