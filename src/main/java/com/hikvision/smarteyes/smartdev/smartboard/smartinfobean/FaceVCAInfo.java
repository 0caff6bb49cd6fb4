/*
 * Decodes a face analysis record from a buffer. The record has a 16-byte header (count, position
 * flag, attribute flag, timestamp), then up to 100 position records of 20 bytes each, then a
 * FaceAttributes block. createFormBuf parses both positions and attributes whatever the flags say.
 * toString prints each one only when its flag is set.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import com.hikvision.smarteyes.smartdev.smartboard.data.DspPositionInfo;
import com.hikvision.smarteyes.utils.BytesUtils;

public class FaceVCAInfo extends BaseSmartInfo {
    private static final int MAX_FACE_VCA_RECT_NUM = 100;
    private int num;
    private boolean bPosition;
    private boolean bAttr;
    private int timeStamp;
    private DspPositionInfo[] positionInfos;
    private FaceAttributes attributes;
    
    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder(1024);
    	// Iterates only the first num entries, which are the ones createFormBuf filled, so num
    	// must stay within 0..100.
    	if (bPosition) {
    		for (int i = 0; i < num; i++) {
        		sb.append(positionInfos[i]);
    		}
		}
    	if (bAttr) {
    		sb.append(attributes);
		}
		return "FaceVCAInfo[(" + super.toString() + ")" 
    			+ "num = " + num + ","
    			+ "bPosition = " + bPosition + ","
    			+ "bAttr = " + bAttr + ","
    			+ "timeStamp = " + timeStamp + ","
    			+ "info = " + sb.toString() + ","
    			+ "]";
	}

    /**
     * Example with offset 0: num is at 0, bPosition at 4, bAttr at 8, timeStamp at 12, and
     * position record i at 16+20i. Attributes are at 2016, because the 2000-byte gap equals 100
     * records of 20 bytes. The attribute block therefore follows a full-size position area
     * whatever num is. The result is tagged as type 6.
     */
    public static FaceVCAInfo createFormBuf(final byte[] bytes, int offset) {
        FaceVCAInfo vcaInfo = new FaceVCAInfo();
        vcaInfo.dataType = 6;
        int dataOffset = offset;
        vcaInfo.num = Math.min(BytesUtils.recvBufToInt2(bytes, dataOffset, 4), MAX_FACE_VCA_RECT_NUM);
        dataOffset += 4;
        // Only the value 1 yields true, and any other value, 2 included, yields false. The same
        // rule applies to bAttr.
        vcaInfo.bPosition = BytesUtils.recvBufToInt2(bytes, dataOffset, 4) == 1 ? true : false;
        dataOffset += 4;
        vcaInfo.bAttr = BytesUtils.recvBufToInt2(bytes, dataOffset, 4) == 1 ? true : false;
        dataOffset += 4;
        vcaInfo.timeStamp = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
        dataOffset += 4;
        // 属性数据位于坐标区之后 2000 字节处
        vcaInfo.attributes = FaceAttributes.createFormBuf(bytes,dataOffset + 2000);
        // Sized to the 100-record maximum. Slots from num upward stay null.
        vcaInfo.positionInfos = new DspPositionInfo[MAX_FACE_VCA_RECT_NUM];
        for (int i = 0; i < vcaInfo.num; i++) {
            vcaInfo.positionInfos[i] = DspPositionInfo.createFormBuf(bytes,dataOffset);
            dataOffset += 20;
        }
        return vcaInfo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isbPosition() {
        return bPosition;
    }

    public void setbPosition(boolean bPosition) {
        this.bPosition = bPosition;
    }

    public boolean isbAttr() {
        return bAttr;
    }

    public void setbAttr(boolean bAttr) {
        this.bAttr = bAttr;
    }

    public DspPositionInfo[] getPositionInfos() {
        return positionInfos;
    }

    public void setPositionInfos(DspPositionInfo[] positionInfos) {
        this.positionInfos = positionInfos;
    }

    public FaceAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(FaceAttributes attributes) {
        this.attributes = attributes;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
