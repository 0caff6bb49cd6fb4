/*
 * Decodes a fixed-size binary record of face counts into per-channel arrays and prints them. The
 * static createFormBuf walks the buffer strictly in order from the given offset. It reads the
 * newest-model count, then skips one 4-byte word. Then it reads three ints for each of 3 VI
 * channels and three ints for each of 4 decoder channels, 92 bytes in all. The two channel
 * constants size the arrays, and toString loops over those same counts.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import com.hikvision.smarteyes.utils.BytesUtils;

public class FacePersonNum extends BaseSmartInfo {

    private static final int MAX_VIP_CHAN_PER_DSP = 3;
    private static final int MAX_DEC_CHAN_PER_DSP = 4;

    /**
     * Each array is indexed by channel, so index i holds channel i's value as read from the
     * buffer.
     */
    private int[] viDectionNum = new int[MAX_VIP_CHAN_PER_DSP];
    private int[] viDectionTotleNum = new int[MAX_VIP_CHAN_PER_DSP];
    private int[] viIdentifyNum = new int[MAX_VIP_CHAN_PER_DSP];
    private int[] decDectionNum = new int[MAX_DEC_CHAN_PER_DSP];
    private int[] decDectionTotleNum = new int[MAX_DEC_CHAN_PER_DSP];
    private int[] decIdentifyNum = new int[MAX_DEC_CHAN_PER_DSP];
    private int newModelNum; // 是最新模型的个数
    
    /**
     * Loops by the constants, not by array length. Any array stored through a setter therefore
     * needs at least 3 (VI) or 4 (decoder) entries, or this throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder(200);
    	for (int i = 0; i < MAX_VIP_CHAN_PER_DSP; i++) {
    		sb.append("viDectionNum-" + i + " = " + viDectionNum[i] + ",");
			sb.append("viDectionTotleNum-" + i + " = " + viDectionTotleNum[i] + ",");
			sb.append("viIdentifyNum-" + i + " = " + viIdentifyNum[i] + ",");
		}
    	for (int i = 0; i < MAX_DEC_CHAN_PER_DSP; i++) {
    		sb.append("decDectionNum-" + i + " = " + decDectionNum[i] + ",");
    		sb.append("decDectionTotleNum-" + i + " = " + decDectionTotleNum[i] + ",");
    		sb.append("decIdentifyNum-" + i + " = " + decIdentifyNum[i] + ",");
		}
		return "FacePersonNum[(" + super.toString() + ")" + sb.toString() + "newModelNum = " + newModelNum + ","
				+ "]";
	}

    /**
     * Every field is a 4-byte int read with BytesUtils.recvBufToInt2, so the caller must supply at
     * least offset+92 bytes. Example with offset 0: VI channel i starts at 8+12i, so channel 2
     * starts at 32. Decoder channel j starts at 44+12j, so channel 3 starts at 80 and ends at 92.
     */
    public static FacePersonNum createFormBuf(final byte[] bytes, int offset) {
        FacePersonNum facePersonNum = new FacePersonNum();
        // Tags the record as type 7 in the dataType field inherited from BaseSmartInfo.
        facePersonNum.dataType = 7;
        int dataOffset = offset;
        int divisor = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
        facePersonNum.setNewModelNum(divisor);
        dataOffset += 4;
        // The word at offset+4 is stepped over without being stored, which keeps the channel data
        // aligned at offset+8.
        dataOffset += 4;// 先跳过没用的
        for (int i = 0; i < MAX_VIP_CHAN_PER_DSP; i++) {
            facePersonNum.viDectionNum[i] = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
            dataOffset += 4;
            facePersonNum.viDectionTotleNum[i] = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
            dataOffset += 4;
            facePersonNum.viIdentifyNum[i] = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
            dataOffset += 4;
        }
        for (int i = 0; i < MAX_DEC_CHAN_PER_DSP; i++) {
            facePersonNum.decDectionNum[i] = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
            dataOffset += 4;
            facePersonNum.decDectionTotleNum[i] = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
            dataOffset += 4;
            facePersonNum.decIdentifyNum[i] = BytesUtils.recvBufToInt2(bytes, dataOffset, 4);
            dataOffset += 4;
        }
        return facePersonNum;
    }

    /**
     * Returns the internal array itself, so a caller's writes change this object. The setters
     * likewise keep the passed reference instead of copying it.
     */
    public int[] getViDectionNum() {
        return viDectionNum;
    }

    public void setViDectionNum(int[] viDectionNum) {
        this.viDectionNum = viDectionNum;
    }

    public int[] getViDectionTotleNum() {
        return viDectionTotleNum;
    }

    public void setViDectionTotleNum(int[] viDectionTotleNum) {
        this.viDectionTotleNum = viDectionTotleNum;
    }

    public int[] getViIdentifyNum() {
        return viIdentifyNum;
    }

    public void setViIdentifyNum(int[] viIdentifyNum) {
        this.viIdentifyNum = viIdentifyNum;
    }

    public int[] getDecDectionNum() {
        return decDectionNum;
    }

    public void setDecDectionNum(int[] decDectionNum) {
        this.decDectionNum = decDectionNum;
    }

    public int[] getDecDectionTotleNum() {
        return decDectionTotleNum;
    }

    public void setDecDectionTotleNum(int[] decDectionTotleNum) {
        this.decDectionTotleNum = decDectionTotleNum;
    }

    public int[] getDecIdentifyNum() {
        return decIdentifyNum;
    }

    public void setDecIdentifyNum(int[] decIdentifyNum) {
        this.decIdentifyNum = decIdentifyNum;
    }

    public int getNewModelNum() {
        return newModelNum;
    }

    public void setNewModelNum(int newModelNum) {
        this.newModelNum = newModelNum;
    }
}
