/*
 * Holds one person's face-library record: the library and person ids, personal and certificate
 * details, picture locations, spare integer and string fields, and two further ids. A subset of
 * the fields can be read through getters, no setters appear here, and toString renders every field
 * as JSON-like text.
 */
package com.belrivio.hikdarkeyes.component.face.bean;

public class FaceInfo2 {
    /**
     * A Long, so it can be null; toString then prints the word null bare, unquoted.
     */
    private Long orderField;
    private String customFaceLibId;
    private String customHumanId;
    private String name;
    private String pinyin;
 private String sex;
 private String email;
 private String bornTime;
 private String province;
 private String city;
 private String department;
 private String certificateType;
 private String certificateNumber;
 private String localPicUrl;
 private String kmsPicUrl;
 private String smPicUrl;
 /**
  * The int fields default to 0, so toString prints 0 for them rather than null.
  */
 private int intRev1;
 private int intRev2;
 private String strRev1;
 private String strRev2;
 private String extend;
 private String fdid;
 private String pid;

    public String getCustomFaceLibId() {
        return customFaceLibId;
    }

    public String getCustomHumanId() {
        return customHumanId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBornTime() {
        return bornTime;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getLocalPicUrl() {
        return localPicUrl;
    }

    public String getFdid() {
        return fdid;
    }

    @Override
    public String toString() {
        // Keys use their own spellings, such as orderFiled, customFaceLibID, FDID and PID, not the
        // field names, so anything parsing this text must match them. String values sit inside
        // single quotes, so a null field appears as 'null'. Numbers are printed bare.
        return "{" +
                "\"orderFiled\":" + orderField +
                ", \"customFaceLibID\":'" + customFaceLibId+ '\'' +
                ", \"customHumanID\":'" + customHumanId + '\'' +
                ", \"name\":'" + name + '\'' +
                ", \"pinyin\":'" + pinyin + '\'' +
                ", \"sex\":'" + sex + '\'' +
                ", \"email\":'" + email + '\'' +
                ", \"bornTime\":'" + bornTime + '\'' +
                ", \"province\":'" + province + '\'' +
                ", \"city\":'" + city + '\'' +
                ", \"department\":'" + department + '\'' +
                ", \"certificateType\":'" + certificateType + '\'' +
                ", \"certificateNumber\":'" + certificateNumber + '\'' +
                ", \"localPicUrl\":'" + localPicUrl + '\'' +
                ", \"kmsPicUrl\":'" + kmsPicUrl + '\'' +
                ", \"smPicUrl\":'" + smPicUrl + '\'' +
                ", \"intRev1\":" + intRev1 +
                ", \"intRev2\":" + intRev2 +
                ", \"strRev1\":'" + strRev1 + '\'' +
                ", \"strRev2\":'" + strRev2 + '\'' +
                ", \"extend\":'" + extend + '\'' +
                ", \"FDID\":'" + fdid + '\'' +
                ", \"PID\":'" + pid + '\'' +
                '}';
    }
}
