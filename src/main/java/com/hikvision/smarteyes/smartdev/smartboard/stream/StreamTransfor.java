/*
 * Relays one camera's live stream to an OutputStream: transforData drives a new SdkFlowFetch
 * through login and preview, the SDK callback thread queues a copy of each packet, and the calling
 * thread blocks writing them framed by DataBean.getData(false) until a failed login or preview or
 * a write error stops it, then releases the fetch. DataBean and the static helpers build the
 * framing bytes.
 */
package com.hikvision.smarteyes.smartdev.smartboard.stream;

import android.util.Log;

import com.sun.jna.Structure;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StreamTransfor {
    private final String TAG = "StreamTransfor";
    /**
     * Unbounded; the SDK callback thread offers, the thread in transforData polls.
     */
    private Queue<DataBean> buffer;
    private volatile boolean isRun = true;
    public StreamTransfor() {
        buffer = new ConcurrentLinkedQueue<DataBean>();
    }
    public void transforData(final OutputStream stream) {
        final SdkFlowFetch sdkFlowFetch = new SdkFlowFetch();
        IpcBean ipcBean = new IpcBean();
        // The system property relay.camera.ip gives the camera's address where it is not the default.
        ipcBean.setIpAddress(System.getProperty("relay.camera.ip", "10.12.113.123"));
        ipcBean.setUserName("admin");
        ipcBean.setPassWord("YOUR_PASSWORD");
        ipcBean.setPortNo(8000);
        sdkFlowFetch.setIpcInfo(ipcBean );
        sdkFlowFetch.init();
        // The fetch is new, so it always logs in and these callbacks run on its loop's thread.
        sdkFlowFetch.prepareAsync(new OnPrepearListener() {
            @Override
            public void onSuccess() {
                sdkFlowFetch.startFetch(new OnFlowData() {
                    @Override
                    public void onData(int type, byte[] bytes, int size) {
                        if (size > 0) {
                            buffer.offer(new DataBean(type, bytes, size));
                        }
                    }

                    @Override
                    public void onResult(boolean isFailed) {
                        if (isFailed) {
                            Log.d(TAG, "onResult: ");
                            isRun = false;
                        }
                    }

                });
            }

            @Override
            public void onErr(int code, String message) {
                isRun = false;
            }
        });

        try {
            while (isRun) {
                DataBean dataBean = buffer.poll();
                if (dataBean != null) {
                    stream.write(dataBean.getData(false));
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            sdkFlowFetch.release();
        }
    }

    public static class DataBean {
        private byte[] data;
        private int type;
        public DataBean(int type, byte[] data, int size) {
            this.data = Arrays.copyOfRange(data, 0, size);
            this.type = type;
        }

        // type 1 is the system header
        public boolean isHead() {
            return type == 1;
        }

        public byte[] getData(boolean isWrite) {
            if (isHead()) {
                return isWrite ? data : appanedHead(data);
            } else {
                return isWrite ? appaned4bytes() : pkg();
            }
        }

        /**
         * Big-endian 4-byte length, then the data: 1000 bytes gives 00 00 03 E8.
         */
        private byte[] appaned4bytes() {
                byte[] tmp = new byte[data.length + 4];
                tmp[0] = (byte) (( data.length>>24) & 0xff);
                tmp[1] = (byte) ((data.length>>16)& 0xff);
                tmp[2] = (byte) ((data.length>>8)&0xff);
                tmp[3] = (byte) (data.length & 0xff);
                System.arraycopy(data, 0, tmp, 4, data.length);
                return tmp;
        }

        /**
         * 直播协议封包 海康协议
         * @return
         */
        private byte[] pkg() {
            byte[] head = new byte[4];
            head[0] = (byte) 0x03;
            head[1] = (byte) 0x0;
            // Total length is data + 4, low byte first with only 16 bits kept: 1000 bytes of data
            // gives 1004 = 0x03EC, so EC then 03.
            head[2] = (byte) ((data.length + 4) & 0xff);
            head[3] = (byte) (((data.length + 4)>>8) & 0xFF);
            byte[] tmp = new byte[head.length + data.length];
            System.arraycopy(head, 0, tmp, 0, head.length);
            System.arraycopy(data, 0, tmp, head.length, data.length);
            return tmp;
        }

        /**
         * 直播协议封包 海康大华以及其他托管模式
         * @return
         */
        private byte[] appanedHead(byte[] data) {
            // Lays out 64 bytes: the 16-byte struct, a 4-byte value, the header data, a 4-byte
            // tail, then zero padding; 16 + 4 + 4 leaves room for at most 40 bytes of header.
            INTER_RET_HEAD inter_ret_head = new INTER_RET_HEAD();
            int headLen = inter_ret_head.size();
            inter_ret_head.dwLength = revert(64);
            inter_ret_head.dwStatic = revert(1);

            inter_ret_head.write();
            byte[] headByte = new byte[headLen + 4];
            inter_ret_head.getPointer().read(0, headByte, 0, headLen);
            byte[] contextHead = CommHead.htonlIntToByteArray(40);
            System.arraycopy(contextHead, 0, headByte, headLen, 4);
            byte[] pkg = new byte[64];
            System.arraycopy(headByte, 0, pkg, 0, headByte.length);
            System.arraycopy(data, 0, pkg, headByte.length, data.length);
            byte[] tail = new byte[4];
            tail[0] = (byte)0x04;
            System.arraycopy(tail, 0, pkg, headByte.length+data.length, tail.length);
            // Summed over bytes 8 to 63, past dwLength and the checksum slot, then written into
            // bytes 4 to 7 where dwCheckSum sits.
            byte[] checkSum = CommHead.htonlIntToByteArray(checkSum(8, pkg));
            System.arraycopy(checkSum, 0, pkg, 4, checkSum.length);
            return pkg;
        }

    }

    /**
     * Adds bytes as signed values, so 0x10 and 0xF0 sum to 16 - 16 = 0.
     */
    public static int checkSum(int offset, byte[] data) {
        int sum = 0;
        for(int i = offset; i<data.length; ++i) {
            sum +=data[i];
        }
        return sum;
    }

    /**
     * Reverses byte order, e.g. 64 (0x00000040) becomes 0x40000000; JNA writes fields in native
     * order, so on a little-endian device the bytes come out big-endian.
     */
    public static int revert(int i) {
        int on = (i>>24) & 0xff;
        int second = (i<<8) & 0xff0000 ;
        int third = (i>>8)&0xff00;
        int fourth = (i<<24)&0xff000000;
        return fourth | second | third | on;
    }

    public static class INTER_RET_HEAD extends Structure {
        public int dwLength;
        public int dwCheckSum;
        public int dwStatic;
        public byte[] byRes = new byte[4];

        /**
         * Fixes memory order: dwLength at 0, dwCheckSum at 4, dwStatic at 8, byRes at 12, 16 bytes
         * in all.
         */
        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("dwLength", "dwCheckSum", "dwStatic", "byRes");
        }
    }
}
