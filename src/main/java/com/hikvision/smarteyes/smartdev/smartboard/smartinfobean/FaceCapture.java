/*
 * Carries one captured face image with its size, index and identifiers. It is built either from
 * JSON plus an image stream, or from a binary buffer that embeds the encoded image between marker
 * words. The JSON path takes the image length and dimensions from the parsed fields, then pulls
 * that many bytes from the file descriptor before decoding. The buffer path reads a small header,
 * decodes the image in place and only logs if the marker words do not match. A failed decode
 * leaves facePic null, since BitmapFactory returns null for bytes it cannot decode.
 */
package com.hikvision.smarteyes.smartdev.smartboard.smartinfobean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.smarteyes.smartdev.smartboard.data.FaceCaptureHeader;
import com.hikvision.smarteyes.utils.BytesUtils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Face capture information
 */
public class FaceCapture extends BaseSmartInfo {


    /**
     * Header of the face pic information
     */
    private FaceCaptureHeader faceCaptureHeader;
    /**
     * Face pic information
     */
    private Bitmap facePic;
    /**
     * UUID
     */
    private String faceUuid;
    /**
     * Third-party UUID
     */
    private String thirdUuid;
    /**
     * Data length
     */
    private int dataLen;
    /**
     * Data index number
     */
    private int dataIdx;
    /**
     * Face image width.
     */
    private int width;
    /**
     * Face image height.
     */
    private int height;

    /**
     * Face id
     */
    private int faceId;

    @Override
    public String toString() {
        return "FaceCapture{" +
                "faceCaptureHeader=" + faceCaptureHeader +
                ", facePic=" + facePic +
                ", faceUuid='" + faceUuid + '\'' +
                ", dataLen=" + dataLen +
                ", dataIdx=" + dataIdx +
                ", width=" + width +
                ", height=" + height +
                ", faceId=" + faceId +
                '}';
    }

    /**
     * The JSON must be parsed first, because dataLen, width and height come from it and size the
     * read buffer. A non-null descriptor is consumed and closed here in every case, so callers
     * must not reuse it. With a null descriptor only the JSON fields are set.
     */
    public static FaceCapture createFormJsonStr(String jsonStr, ParcelFileDescriptor pfd) {
        TypeToken<FaceCapture> type = new TypeToken<FaceCapture>() {
        };
        Gson gson = new Gson();
        FaceCapture faceCapture = gson.fromJson(jsonStr, type.getType());
        if (pfd != null) {
            FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
            try {
                byte[] bLogo = new byte[faceCapture.dataLen];
                int readLen = 0;
                // Loops because one read may return fewer bytes than asked for. It stops early at
                // end of stream, leaving the unread tail of bLogo as zeros. With dataLen 0 the
                // body never runs.
                while (readLen < bLogo.length) {
                    int n = fis.read(bLogo, readLen, bLogo.length - readLen);
                    if (n < 0) {
                        break;
                    }
                    readLen += n;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outWidth = faceCapture.width;
                options.outHeight = faceCapture.height;
                faceCapture.facePic = BitmapFactory.decodeByteArray(bLogo, 0, bLogo.length, options);
                Log.i(TAG, "createFormJsonStr: decodeBitmap succ.");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "setPicParcelFileDescriptor erro :" + e.getMessage());
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return faceCapture;
    }


    /**
     * Reads five 4-byte ints from offset: dataLen, dataIdx, width, height and a start marker.
     * Image bytes therefore begin at offset + 20; with offset 8 and dataLen 3000 the image spans
     * indices 28 to 3027.
     */
    public static FaceCapture createFormBuf(byte[] smartData, int offset) {
        FaceCapture info = new FaceCapture();
        info.dataType = 3;
        //face_pic_data_size;
        info.dataLen = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        //face_pic_data_index;
        info.dataIdx = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;

        info.width = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;
        info.height = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;

        //PIC_START;
        int PIC_START = BytesUtils.recvBufToInt2(smartData, offset, 4);
        offset += 4;

        int picDataLen = info.dataLen;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = info.width;
        options.outHeight = info.height;
        // Decodes straight from the shared array without copying, using dataLen as the encoded
        // length rather than the bytes left in the buffer.
        info.facePic = BitmapFactory.decodeByteArray(smartData, offset, picDataLen, options);

        //PIC_END;
        int PIC_END = BytesUtils.recvBufToInt2(smartData, smartData.length - 4, 4);
        // A marker mismatch is only logged; the object, possibly with a null image, is still
        // returned.
        if (PIC_START != 0xFF02FE01 || PIC_END != 0xFF04FE03) {
            Log.i(TAG, "FaceCapture data error,pic start or end error." + "PIC_START = " + Integer.toHexString(PIC_START));
            Log.i(TAG, "FaceCapture data error,pic start or end error." + "PIC_END = " + Integer.toHexString(PIC_END));
        }
        return info;
    }

    public FaceCaptureHeader getFaceCaptureHeader() {
        return faceCaptureHeader;
    }

    public void setFaceCaptureHeader(FaceCaptureHeader faceCaptureHeader) {
        this.faceCaptureHeader = faceCaptureHeader;
    }

    public Bitmap getFacePic() {
        return facePic;
    }

    public void setFacePic(Bitmap facePic) {
        this.facePic = facePic;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public int getDataIdx() {
        return dataIdx;
    }

    public void setDataIdx(int dataIdx) {
        this.dataIdx = dataIdx;
    }

    public String getFaceUuid() {
        return faceUuid;
    }

    public void setFaceUuid(String faceUuid) {
        this.faceUuid = faceUuid;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public String getThirdUuid() {
        return thirdUuid;
    }

    public void setThirdUuid(String thirdUuid) {
        this.thirdUuid = thirdUuid;
    }
}
