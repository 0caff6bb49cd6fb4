/*
 * Stores the main and secondary logo names with a size level for each. It passes them by Parcel,
 * compares them by value and duplicates them through copy(). Sizes use the MODE_ constants,
 * ordered 1 to 3 from low to high, and both start at MODE_MID.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrivio.hikdarkeyes.entity.ICopy;

/**
 * <b>功能描述 : logo 名称与大小配置</b><br>
 */
public class CfgLogoName implements Parcelable, ICopy<CfgLogoName> {
    //logo大小
    public static final int MODE_LOW = 1;
    public static final int MODE_MID = 2;
    public static final int MODE_HIGH = 3;

    /**
     * The setters do not check the range, so a size outside 1..3 is kept as given.
     */
    private int logoSize = MODE_MID;
    private int subLogoSize = MODE_MID;
    private String logoName;
    private String subLogoName;

    public CfgLogoName() {
    }

    /**
     * Names come before sizes, matching writeToParcel. Reordering either side makes the receiver
     * read strings where ints were written, corrupting the values.
     */
    protected CfgLogoName(Parcel in) {
        logoName = in.readString();
        subLogoName = in.readString();
        logoSize = in.readInt();
        subLogoSize = in.readInt();
    }

    public static final Creator<CfgLogoName> CREATOR = new Creator<CfgLogoName>() {
        @Override
        public CfgLogoName createFromParcel(Parcel in) {
            return new CfgLogoName(in);
        }

        @Override
        public CfgLogoName[] newArray(int size) {
            return new CfgLogoName[size];
        }
    };

    public int getLogoSize() {
        return logoSize;
    }

    public void setLogoSize(int logoSize) {
        this.logoSize = logoSize;
    }

    public int getSubLogoSize() {
        return subLogoSize;
    }

    public void setSubLogoSize(int subLogoSize) {
        this.subLogoSize = subLogoSize;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public String getSubLogoName() {
        return subLogoName;
    }

    public void setSubLogoName(String subLogoName) {
        this.subLogoName = subLogoName;
    }

    /**
     * @return 内容种类代号
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param parcel 将数据填充至parcel以供读取
     * @param i      flag
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here is the contract with the Parcel constructor: logoName, subLogoName, logoSize,
        // subLogoSize.
        parcel.writeString(logoName);
        parcel.writeString(subLogoName);
        parcel.writeInt(logoSize);
        parcel.writeInt(subLogoSize);
    }

    @Override
    public boolean equals( Object obj) {
        if(obj instanceof CfgLogoName){
            CfgLogoName temp = (CfgLogoName)obj;
            // All four fields must match: names by null-safe string equality, sizes by value.
            return TextUtils.equals(logoName, temp.logoName)
                   && TextUtils.equals(subLogoName, temp.subLogoName)
                   && logoSize==temp.logoSize
                   && subLogoSize==temp.subLogoSize;
        }
        // Anything that is not a CfgLogoName compares by identity, so the result is false.
        return super.equals(obj);
    }

    @Override
    public CfgLogoName copy() {
        // All four fields are set on the new object, so copy().equals(original) is true.
        CfgLogoName temp = new CfgLogoName();
        temp.setLogoName(logoName);
        temp.setSubLogoName(subLogoName);
        temp.setLogoSize(logoSize);
        temp.setSubLogoSize(subLogoSize);
        return temp;
    }
}
