/*
 * Describes one face's attributes, such as age, gender, glasses and expression. It builds them
 * either from JSON through Gson or from a fixed binary layout in a byte buffer. The buffer factory
 * stamps category 2 and reads the fields in a fixed order. The Desc helpers turn the gender, glass
 * and expression codes into display labels, with a fallback for codes they do not know.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.utils.BytesUtils;

/**
 * Face properties information
 */
public class FaceAttributes extends BaseSmartInfo {
    /**
     * Data index number
     */
    private int dataIdx;
    /**
     * Face id
     */
    private int faceId;
    /**
     * Timestamp
     */
    private int timeStamp;
    /**
     * Age.
     */
    private int age;
    /**
     * Age group.
     */
    private int age_stage;
    /**
     * Gender：0-Female,1-Male.
     */
    private int gender;
    /**
     * Glass：0-No glasses,1-Ordinary glasses；2-sunglasses.
     */
    private int glass;
    /**
     * Expression：0-Neutral；1-Happiness；2-Surprise；3-Fearful；4-Disgust；5-Sadness；6-Anger.
     */
    private int express;
    /**
     * Race.
     */
    private int race;
    /**
     * Mask.
     */
    private int mask;
    /**
     * National type.
     */
    private int nation;
    /**
     * Beard.
     */
    private int beard;
    /**
     * Hat.
     */
    private int hat;

    @Override
    public String toString() {
        return "FaceAttributes{" +
                "dataIdx=" + dataIdx +
                ", faceId=" + faceId +
                ", timeStamp=" + timeStamp +
                ", age=" + age +
                ", age_stage=" + age_stage +
                ", gender=" + gender +
                ", glass=" + glass +
                ", express=" + express +
                ", race=" + race +
                ", mask=" + mask +
                ", nation=" + nation +
                ", beard=" + beard +
                ", hat=" + hat +
                '}';
    }

    /**
     * Gson fills fields by matching JSON keys to field names, including age_stage with its
     * underscore; the TypeToken only supplies the target type. Missing keys leave fields at 0,
     * which reads as a valid code (female, no glasses, neutral) rather than as absent.
     */
    public static FaceAttributes createFormJsonStr(String jsonStr) {
        TypeToken<FaceAttributes> type = new TypeToken<FaceAttributes>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type.getType());
    }

    /**
     * Reads 22 bytes starting at offset: three 4-byte ints (dataIdx, faceId, timeStamp) converted
     * by BytesUtils, then ten single bytes in the order age, age_stage, gender, glass, express,
     * race, mask, nation, beard, hat. For offset 100 the last byte, hat, is at index 121, and
     * indexing past the array end throws. The smartData array is not kept on the object.
     */
    public static FaceAttributes createFormBuf(byte[] smartData, int offset) {
        FaceAttributes info = new FaceAttributes();
        // Category 2 matches the face properties entry in the base class code list.
        info.dataType = 2;
        info.dataIdx = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.faceId = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.timeStamp = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.age = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.age_stage = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.gender = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.glass = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.express = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.race = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.mask = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.nation = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        info.beard = BytesUtils.oneByteToInt(smartData[offset]);
        offset += 1;
        // No increment follows the last field, because offset is local and the caller gets no end
        // position back.
        info.hat = BytesUtils.oneByteToInt(smartData[offset]);
        return info;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge_stage() {
        return age_stage;
    }

    public void setAge_stage(int age_stage) {
        this.age_stage = age_stage;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Codes 0 and 1 map to labels per the gender field's code list; any other value, such as 2 or
     * -1, gets the unknown label.
     */
    public String getGenderDesc() {
        if (gender == 0) {
            return "女";
        } else if (gender == 1) {
            return "男";
        }
        return "未知";
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGlass() {
        return glass;
    }

    /**
     * Covers the three glass codes 0, 1 and 2; anything else falls through to the unknown label.
     */
    public String getGlassDesc() {
        if (glass == 0) {
            return "无眼镜";
        } else if (glass == 1) {
            return "有眼镜";
        } else if (glass == 2) {
            return "墨镜";
        }
        return "未知";
    }

    public void setGlass(int glass) {
        this.glass = glass;
    }

    public int getExpress() {
        return express;
    }

    /**
     * Maps expression codes 0 through 6 in the order given on the express field; 7 or a negative
     * value yields the unknown label.
     */
    public String getExpressDesc() {
        if (express == 0) {
            return "中性";
        } else if (express == 1) {
            return "高兴";
        } else if (express == 2) {
            return "惊讶";
        } else if (express == 3) {
            return "害怕";
        } else if (express == 4) {
            return "厌恶";
        } else if (express == 5) {
            return "难过";
        } else if (express == 6) {
            return "愤怒";
        }
        return "未知";
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public int getRace() {
        return race;
    }

    public void setRace(int race) {
        this.race = race;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public int getBeard() {
        return beard;
    }

    public void setBeard(int beard) {
        this.beard = beard;
    }

    public int getHat() {
        return hat;
    }

    public void setHat(int hat) {
        this.hat = hat;
    }

    public int getDataIdx() {
        return dataIdx;
    }

    public void setDataIdx(int dataIdx) {
        this.dataIdx = dataIdx;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }
}
