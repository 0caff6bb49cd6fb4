/*
 * Groups the cameras of one configuration in two separate stores: a fixed array of eight slots
 * with a count, and a growable list. The channel lookup, add, delete, update and type filter work
 * only on the list, while toString, clone and equals read only the count and the array. Each store
 * must therefore be filled by the caller for the operations that use it. The list-changing methods
 * return -1 when the list has been set to null and 1 otherwise.
 */
package com.melrovo.devsetting;

import java.util.ArrayList;
import java.util.List;

public class IPCParam implements Cloneable {

    private static final long serialVersionUID = 1L;

    /** 最大摄像头数 */
    private static final int MAX_IPC_NUM = 8;
    /** IPC数目 */
    private int mCount = 0;
    /** IPC 列表 */
    private IPC[] mIPCs = new IPC[MAX_IPC_NUM];
    private List<IPC> mIPCList = new ArrayList<>();

    public IPCParam(){
    }

    public int getCount(){
        return mCount;
    }

    public IPCParam setCount(int count){
        mCount = count;
        return this;
    }

    public IPC[] getIPCs(){
        return mIPCs;
    }

    public IPCParam setIPCs(IPC[] ipcs){
        mIPCs = ipcs;
        return this;
    }

    public List<IPC> getmIPCList(){
        return mIPCList;
    }

    public void setmIPCList(List<IPC> mIPCList){
        this.mIPCList = mIPCList;
    }

    /**
     * Returns the first non-null entry whose local channel matches, or null when none does or the
     * list is null.
     */
    public IPC getIPCByChannel(int channel){
        if(null == mIPCList){
            return null;
        }

        for(IPC ipc : mIPCList){
            if(null == ipc){
                continue;
            }
            if(ipc.getChanNum() == channel){
                return ipc;
            }
        }

        return null;
    }

    public int addIPC(IPC addIpc){
        if(null == mIPCList){
            return -1;
        }

        mIPCList.add(addIpc);
        return 1;
    }

    public int deleteIPCByChannel(int channel){
        if(null == mIPCList){
            return -1;
        }

        // After a removal the index steps back, so the element that shifted into slot i is checked
        // too; for channels [2, 2, 3] and channel 2, both 2s are removed and 3 stays.
        for(int i = 0; i < mIPCList.size(); i++){
            IPC mbean=mIPCList.get(i);
            if(null == mbean){
                continue;
            }

            if(mbean.getChanNum() == channel){
                mIPCList.remove(i);
                i--;
            }
        }

        return 1;
    }

    public int updateIPCByChannel(int channel, IPC ipc){
        if(null == mIPCList){
            return -1;
        }

        // Every matching entry is replaced by the same ipc object, and 1 is returned even when no
        // entry matches.
        for(int i = 0; i < mIPCList.size(); i++){
            IPC mbean=mIPCList.get(i);
            if(null == mbean){
                continue;
            }

            if(mbean.getChanNum() == channel){
                mIPCList.set(i,ipc);
            }
        }
        return 1;
    }

    /**
     * 根据IPC类型获取IPC列表
     */
    public ArrayList<IPC> getIPCByType(int type) {
        ArrayList<IPC> ipcs = new ArrayList<IPC>();

        // Null entries are skipped, and the result is a new list, so adding to or removing from it
        // does not change mIPCList.
        for (IPC ipc : mIPCList) {
            if (ipc != null && ipc.getType() == type) {
                ipcs.add(ipc);
            }
        }
        return ipcs;
    }

    @Override
    public String toString(){
        StringBuilder mStringBuilder = new StringBuilder(256);
        mStringBuilder.append("IPCParam{");
        outLog(mStringBuilder, "cnt", mCount);
        mStringBuilder.append("ipcs[");
        // Null slots are skipped, so only filled array slots appear; the list is not printed.
        for(int i = 0; i < mIPCs.length; i++){
            if(null == mIPCs[i]){
                continue;
            }
            outLog(mStringBuilder, "ipc", mIPCs[i]);
        }
        mStringBuilder.append("]");
        mStringBuilder.append("}");
        return mStringBuilder.toString();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException{
        IPCParam otherIPCParam = (IPCParam) super.clone();
        // A new array replaces the one shared by super.clone, and each non-null IPC is cloned into
        // it, so filling or clearing slots in the copy does not touch the original's array.
        otherIPCParam.mIPCs = new IPC[mIPCs.length];

        for(int i = 0; i < mIPCs.length; i++){
            if(null == mIPCs[i]){
                continue;
            }
            otherIPCParam.mIPCs[i] = (IPC) mIPCs[i].clone();
        }

        return otherIPCParam;
    }

    @Override
    public boolean equals(Object other){
        if(!(other instanceof IPCParam)){
            return false;
        }

        IPCParam otherIPCParam = (IPCParam) other;

        if(otherIPCParam.getCount() != getCount()){
            return false;
        }

        for(int i = 0; i < mIPCs.length; i++){
            // Slots match when both are null or when this slot's IPC equals the other's by
            // IPC.equals; a null slot here against a filled one fails.
            if((null == otherIPCParam.getIPCs()[i]) && (null == mIPCs[i])){
                continue;
            }
            if((null == mIPCs[i]) || (!mIPCs[i].equals(otherIPCParam.getIPCs()[i]))){
                return false;
            }
        }

        return true;
    }

    protected void outLog(StringBuilder s, String fieldName, Object fieldValue){
        s.append(fieldName);
        s.append(":");
        s.append(fieldValue == null ? "" : fieldValue.toString());
        s.append(", ");
    }

}
