/*
 * Groups a face-processing configuration as plain nested data: a few top-level numbers and
 * switches, plus sub-objects for similarity, feature switches, capture, quality and rules. Nothing
 * here parses or serialises bytes; fields are filled through setters, and toString prints the
 * whole tree by calling each sub-object's toString. Rules nest further: a FaceRule holds RuleInfo
 * entries, and each of those holds its own list of Point coordinates.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import java.util.List;

public class HiConfig {

    /**
     * Numeric and boolean fields start at 0 and false, and no setter checks a range.
     */
    private int rotation;
    private int faceMode;
    private int faceLevel;
    private boolean faceBuildSwitch;
    private boolean faceAttrSwitch;
    /**
     * Sub-objects stay null until their setters are called, and toString then prints null for
     * them.
     */
    private FaceSim faceSim;
    private FaceSwitch faceSwitch;
    private FaceCapture faceCapture;
    private FaceQuality faceQuality;
    private FaceRule faceRule;

    /**
     * Output is for logging; nested objects appear through their own toString, so a FaceSim left
     * at its defaults shows as faceSim=FaceSim{mode=0, maxNum=0, sim=0.0}.
     */
    @Override
    public String toString() {
        return "HiConfig{" +
                "rotation=" + rotation +
                ", faceMode=" + faceMode +
                ", faceLevel=" + faceLevel +
                ", faceBuildSwitch=" + faceBuildSwitch +
                ", faceAttrSwitch=" + faceAttrSwitch +
                ", faceSim=" + faceSim +
                ", faceSwitch=" + faceSwitch +
                ", faceCapture=" + faceCapture +
                ", faceQuality=" + faceQuality +
                ", faceRule=" + faceRule +
                '}';
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getFaceMode() {
        return faceMode;
    }

    public void setFaceMode(int faceMode) {
        this.faceMode = faceMode;
    }

    public int getFaceLevel() {
        return faceLevel;
    }

    public void setFaceLevel(int faceLevel) {
        this.faceLevel = faceLevel;
    }

    public boolean isFaceBuildSwitch() {
        return faceBuildSwitch;
    }

    public void setFaceBuildSwitch(boolean faceBuildSwitch) {
        this.faceBuildSwitch = faceBuildSwitch;
    }

    public boolean isFaceAttrSwitch() {
        return faceAttrSwitch;
    }

    public void setFaceAttrSwitch(boolean faceAttrSwitch) {
        this.faceAttrSwitch = faceAttrSwitch;
    }

    public FaceSim getFaceSim() {
        return faceSim;
    }

    public void setFaceSim(FaceSim faceSim) {
        this.faceSim = faceSim;
    }

    public FaceSwitch getFaceSwitch() {
        return faceSwitch;
    }

    public void setFaceSwitch(FaceSwitch faceSwitch) {
        this.faceSwitch = faceSwitch;
    }

    public FaceCapture getFaceCapture() {
        return faceCapture;
    }

    public void setFaceCapture(FaceCapture faceCapture) {
        this.faceCapture = faceCapture;
    }

    public FaceQuality getFaceQuality() {
        return faceQuality;
    }

    public void setFaceQuality(FaceQuality faceQuality) {
        this.faceQuality = faceQuality;
    }

    public FaceRule getFaceRule() {
        return faceRule;
    }

    public void setFaceRule(FaceRule faceRule) {
        this.faceRule = faceRule;
    }

    /**
     * This and the other nested classes are inner, not static, so each instance must be created
     * through an enclosing HiConfig, as in config.new FaceRule(). They are package-private, so
     * code outside this package cannot name these types even though the getters above are public.
     */
    class FaceRule {
        /**
         * ruleNum is stored apart from ruleInfos, and nothing here keeps it equal to the list
         * size; a caller that changes one must update the other.
         */
        private int ruleNum;
        private List<RuleInfo> ruleInfos;

        /**
         * A null list prints as null, and a filled list prints as [RuleInfo{...}, ...] through the
         * list's own toString.
         */
        @Override
        public String toString() {
            return "FaceRule{" +
                    "ruleNum=" + ruleNum +
                    ", ruleInfos=" + ruleInfos +
                    '}';
        }

        public int getRuleNum() {
            return ruleNum;
        }

        public void setRuleNum(int ruleNum) {
            this.ruleNum = ruleNum;
        }

        public List<RuleInfo> getRuleInfos() {
            return ruleInfos;
        }

        /**
         * Keeps a reference to the caller's list, so later changes to that list show up here; null
         * is accepted.
         */
        public void setRuleInfos(List<RuleInfo> ruleInfos) {
            this.ruleInfos = ruleInfos;
        }
    }

    class RuleInfo {
        private boolean ruleSwitch;
        private int ruleType;
        private int ruleParam;
        /**
         * pointNum is independent of points in the same way; a rule with three points needs the
         * caller to set pointNum to 3.
         */
        private int pointNum;
        private List<Point> points;

        @Override
        public String toString() {
            return "RuleInfo{" +
                    "ruleSwitch=" + ruleSwitch +
                    ", ruleType=" + ruleType +
                    ", ruleParam=" + ruleParam +
                    ", pointNum=" + pointNum +
                    ", points=" + points +
                    '}';
        }

        public boolean isRuleSwitch() {
            return ruleSwitch;
        }

        public void setRuleSwitch(boolean ruleSwitch) {
            this.ruleSwitch = ruleSwitch;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public int getRuleParam() {
            return ruleParam;
        }

        public void setRuleParam(int ruleParam) {
            this.ruleParam = ruleParam;
        }

        public int getPointNum() {
            return pointNum;
        }

        public void setPointNum(int pointNum) {
            this.pointNum = pointNum;
        }

        public List<Point> getPoints() {
            return points;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so edits made to it
         * afterwards are seen here.
         */
        public void setPoints(List<Point> points) {
            this.points = points;
        }
    }

    class Point {
        /**
         * Coordinates are floats, and no unit or range is enforced here.
         */
        private float x;
        private float y;

        @Override
        public String toString() {
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    /**
     * Pairs an on/off switch with a float threshold; both are stored exactly as given.
     */
    class FaceLive {
        private boolean liveSwitch;
        private float threshold;

        @Override
        public String toString() {
            return "FaceLive{" +
                    "liveSwitch=" + liveSwitch +
                    ", threshold=" + threshold +
                    '}';
        }

        public boolean isLiveSwitch() {
            return liveSwitch;
        }

        public void setLiveSwitch(boolean liveSwitch) {
            this.liveSwitch = liveSwitch;
        }

        public float getThreshold() {
            return threshold;
        }

        public void setThreshold(float threshold) {
            this.threshold = threshold;
        }
    }

    /**
     * Both values are plain ints with no bounds checked.
     */
    class FaceQuality {
        private int mark;
        private int eyeDist;

        @Override
        public String toString() {
            return "FaceQuality{" +
                    "mark=" + mark +
                    ", eyeDist=" + eyeDist +
                    '}';
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getEyeDist() {
            return eyeDist;
        }

        public void setEyeDist(int eyeDist) {
            this.eyeDist = eyeDist;
        }
    }

    /**
     * capSwitch, capMode and hostTime are stored as given, and none of them depends on another
     * here.
     */
    class FaceCapture {
        private boolean capSwitch;
        private int capMode;
        private int hostTime;

        @Override
        public String toString() {
            return "FaceCapture{" +
                    "capSwitch=" + capSwitch +
                    ", capMode=" + capMode +
                    ", hostTime=" + hostTime +
                    '}';
        }

        public boolean isCapSwitch() {
            return capSwitch;
        }

        public void setCapSwitch(boolean capSwitch) {
            this.capSwitch = capSwitch;
        }

        public int getCapMode() {
            return capMode;
        }

        public void setCapMode(int capMode) {
            this.capMode = capMode;
        }

        public int getHostTime() {
            return hostTime;
        }

        public void setHostTime(int hostTime) {
            this.hostTime = hostTime;
        }
    }

    /**
     * Three independent booleans; turning mainSwitch off does not change the other two inside this
     * class.
     */
    class FaceSwitch {
        private boolean mainSwitch;
        private boolean qualitySwitch;
        private boolean identifySwitch;

        @Override
        public String toString() {
            return "FaceSwitch{" +
                    "mainSwitch=" + mainSwitch +
                    ", qualitySwitch=" + qualitySwitch +
                    ", identifySwitch=" + identifySwitch +
                    '}';
        }

        public boolean isMainSwitch() {
            return mainSwitch;
        }

        public void setMainSwitch(boolean mainSwitch) {
            this.mainSwitch = mainSwitch;
        }

        public boolean isQualitySwitch() {
            return qualitySwitch;
        }

        public void setQualitySwitch(boolean qualitySwitch) {
            this.qualitySwitch = qualitySwitch;
        }

        public boolean isIdentifySwitch() {
            return identifySwitch;
        }

        public void setIdentifySwitch(boolean identifySwitch) {
            this.identifySwitch = identifySwitch;
        }
    }

    /**
     * sim is kept as a float while mode and maxNum are ints; maxNum has no cap applied here.
     */
    class FaceSim {
        private int mode;  // 识别模式
        private int maxNum;  // 最多递交的人脸数
        private float sim;    // 相似度

        @Override
        public String toString() {
            return "FaceSim{" +
                    "mode=" + mode +
                    ", maxNum=" + maxNum +
                    ", sim=" + sim +
                    '}';
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public float getSim() {
            return sim;
        }

        public void setSim(float sim) {
            this.sim = sim;
        }
    }
}
