/*
 * Declares a binder-facing interface of get/set pairs and Ca-prefixed calls, most returning value
 * objects from the dtv.vo package or int results, plus a nested abstract Stub whose constructor
 * and every method throw RuntimeException("stub"). Because that constructor throws, no Stub
 * subclass can be instantiated. Because asInterface throws, no ITvCa is ever obtained from a
 * binder. Code therefore compiles against these types, but any run-time use through Stub fails.
 */
package com.telteren.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.telteren.android.tvapi.dtv.vo.CACardSNInfo;
import com.telteren.android.tvapi.dtv.vo.CARatingInfo;
import com.telteren.android.tvapi.dtv.vo.CaACListInfo;
import com.telteren.android.tvapi.dtv.vo.CaDetitleChkNums;
import com.telteren.android.tvapi.dtv.vo.CaEmailContentInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailHeadInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailHeadsInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailSpaceInfo;
import com.telteren.android.tvapi.dtv.vo.CaEntitleIDs;
import com.telteren.android.tvapi.dtv.vo.CaFeedDataInfo;
import com.telteren.android.tvapi.dtv.vo.CaIPPVProgramInfos;
import com.telteren.android.tvapi.dtv.vo.CaOperatorChildStatus;
import com.telteren.android.tvapi.dtv.vo.CaOperatorIds;
import com.telteren.android.tvapi.dtv.vo.CaOperatorInfo;
import com.telteren.android.tvapi.dtv.vo.CaServiceEntitles;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaSlotInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaWorkTimeInfo;

public interface ITvCa extends IInterface {
    /**
     * This and the message-type pair below are setter/getter pairs, but the interface holds no
     * state, so whether a value set is read back depends entirely on the implementing class.
     */
    public void setCurrentEvent(int ippvType);

    public int getCurrentEvent();
    
    public void setCurrentMsgType(int messagetype);
    
    public int getCurrentMsgType();

    public CACardSNInfo CaGetCardSN();

    public int CaGetVer();

    public CaACListInfo CaGetACList(int program);

    public CaSlotIDs CaGetSlotIDs(int free);

    /**
     * The int parameter shares its name with the CaEntitleIDs return type; Java resolves type
     * names and variable names separately, so the return type still means the class while the bare
     * name in an expression means the int.
     */
    public CaEntitleIDs CaGetEntitleIDs(int CaEntitleIDs);

    public int CaGetPlatformID();

    public CaServiceEntitles CaGetServiceEntitles(int opID);

    public CaSlotInfo CaGetSlotInfo(int slotIdx, int type);

    public CaOperatorIds CaGetOperatorIds();

    public CaOperatorInfo CaGetOperatorInfo(int opID);

    public CaOperatorChildStatus CaGetOperatorChildStatus(int opID);

    public CaDetitleChkNums CaGetDetitleChkNums(int opID);

    public boolean CaGetDetitleReaded(int CaGetDetitleReaded);

    public boolean CaDelDetitleChkNum(int opID, int chkNum);

    public CaFeedDataInfo CaReadFeedDataFromParent(int feedDataType);

    public int CaWriteFeedDataToChild(int feedDataType, CaFeedDataInfo feedData);

    public int CaIsPaired(int operatorID, String parentStbStr);

    public CARatingInfo CaGetRating();

    public int CaSetRating(String pin, int rating);

    public CaWorkTimeInfo CaGetWorkTime();

    public int CaSetWorkTime(String pin, CaWorkTimeInfo workTime);

    public int CaChangePin(String oldPin, String newPin);

    public CaEmailHeadsInfo CaGetEmailHeads(int type, int index);

    public CaEmailContentInfo CaGetEmailContent(int index);

    public void CaDelEmail(int index);

    public CaEmailHeadInfo CaGetEmailHead(int index);

    public CaIPPVProgramInfos CaGetIPPVProgram(int priceFlag);

    public int CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo CaStopIPPVBuyDlg);

    public CaEmailSpaceInfo CaGetEmailSpaceInfo();

    public boolean CaOTAStateConfirm(int OTA_State, int CAStatus);

    public void CaRefreshInterface();

    /**
     * Extends Binder and implements ITvCa without defining any ITvCa method, so it stays abstract;
     * since its constructor throws, every subclass constructor chaining to it fails as well.
     */
    public abstract static class Stub extends Binder implements ITvCa {
        public Stub() {
            throw new RuntimeException("stub");
        }

        public static ITvCa asInterface(IBinder obj) {
            throw new RuntimeException("stub");
        }

        @Override
        public IBinder asBinder() {
            throw new RuntimeException("stub");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Any incoming transaction ends in this unchecked exception rather than a true or
            // false result, and it is not a RemoteException.
            throw new RuntimeException("stub");
        }
    }
}
