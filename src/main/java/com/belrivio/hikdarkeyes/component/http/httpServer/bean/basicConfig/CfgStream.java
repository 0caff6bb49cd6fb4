/*
 * Wraps a single stream-type code in a Parcelable so it can be passed between components, with an
 * enum listing the codes.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>功能描述 : 码流配置信息</b><br>
 */
public class CfgStream implements Parcelable {
    private int dwStreamType;      //首码流:0 子码流:1 三码流:2
    public int getDwStreamType() {
        return dwStreamType;
    }
    public void setDwStreamType(int dwStreamType) {
        this.dwStreamType = dwStreamType;
    }

    public CfgStream(){}
    /**
     * Stores the code as given, without checking it against 0..2.
     */
    public CfgStream(int streamType){this.dwStreamType=streamType;}

    /**
     * @return 返回内容种类代号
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
        // The parcel carries only this int, which the Parcel constructor reads back.
        parcel.writeInt(this.dwStreamType);
    }

    protected CfgStream(Parcel in) {
        this.dwStreamType=in.readInt();
    }

    public static final Creator<CfgStream> CREATOR = new Creator<CfgStream>() {
        @Override
        public CfgStream createFromParcel(Parcel in) {
            return new CfgStream(in);
        }

        @Override
        public CfgStream[] newArray(int size) {
            return new CfgStream[size];
        }
    };
    public enum StreamType{
        /**
         * The codes match dwStreamType: new CfgStream(StreamType.SUB.getStreamTypeCode()) stores
         * 1.
         */
        MAIN(0), SUB(1), THIRD(2);

        private int streamTypeCode;

        StreamType(int streamTypeCode) {
            this.streamTypeCode = streamTypeCode;
        }

        public int getStreamTypeCode() {
            return streamTypeCode;
        }
    }
}
