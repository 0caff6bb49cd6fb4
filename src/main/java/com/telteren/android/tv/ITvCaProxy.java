/*
 * Implements every ITvCa method, plus asBinder and an extra getInterfaceDescriptor, with bodies
 * that each throw RuntimeException("stub"), so the class holds no state and no call returns a
 * value. The methods follow a different order from the interface, which has no effect because
 * overriding matches by signature. RuntimeException is unchecked, so callers are not forced to
 * handle it, and a catch for RemoteException will not intercept it.
 */
package com.telteren.android.tv;

import android.os.IBinder;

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

/**
 * This is package-private, so only code in com.telteren.android.tv can name or construct it. Unlike
 * Stub it declares no constructor, so the default one succeeds and instances can be created. It is
 * every member call that throws RuntimeException.
 */
class ITvCaProxy implements ITvCa {

    /**
     * Nothing is stored, so getCurrentEvent can never read ippvType back; it throws as well.
     */
    @Override
    public void setCurrentEvent(int ippvType) {
        throw new RuntimeException("stub");
    }

    @Override
    public int getCurrentEvent() {
        throw new RuntimeException("stub");
    }

    @Override
    public int CaGetVer() {
        throw new RuntimeException("stub");
    }

    @Override
    public CACardSNInfo CaGetCardSN() {
        throw new RuntimeException("stub");
    }

    @Override
    public CaACListInfo CaGetACList(int program) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaSlotIDs CaGetSlotIDs(int free) {
        throw new RuntimeException("stub");
    }

    /**
     * The int parameter is named like the CaEntitleIDs return type; the return type still resolves
     * to the class because Java looks up type names separately from variables.
     */
    @Override
    public CaEntitleIDs CaGetEntitleIDs(int CaEntitleIDs) {
        throw new RuntimeException("stub");
    }

    @Override
    public int CaGetPlatformID() {
        throw new RuntimeException("stub");
    }

    @Override
    public CaServiceEntitles CaGetServiceEntitles(int opID) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaSlotInfo CaGetSlotInfo(int slotIdx, int type) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaOperatorIds CaGetOperatorIds() {
        throw new RuntimeException("stub");
    }

    @Override
    public CaOperatorInfo CaGetOperatorInfo(int opID) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaOperatorChildStatus CaGetOperatorChildStatus(int opID) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaDetitleChkNums CaGetDetitleChkNums(int opID) {
        throw new RuntimeException("stub");
    }

    /**
     * The parameter reuses the method's own name, which Java allows because method and variable
     * names live in separate namespaces.
     */
    @Override
    public boolean CaGetDetitleReaded(int CaGetDetitleReaded) {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean CaDelDetitleChkNum(int opID, int chkNum) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaFeedDataInfo CaReadFeedDataFromParent(int feedDataType) {
        throw new RuntimeException("stub");
    }

    @Override
    public int CaWriteFeedDataToChild(int feedDataType, CaFeedDataInfo feedData) {
        throw new RuntimeException("stub");
    }

    @Override
    public int CaIsPaired(int operatorID, String parentStbStr) {
        throw new RuntimeException("stub");
    }

    @Override
    public CARatingInfo CaGetRating() {
        throw new RuntimeException("stub");
    }

    /**
     * The pin string is neither read nor retained before the throw, and the same holds for
     * CaSetWorkTime and CaChangePin below.
     */
    @Override
    public int CaSetRating(String pin, int rating) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaWorkTimeInfo CaGetWorkTime() {
        throw new RuntimeException("stub");
    }

    @Override
    public int CaSetWorkTime(String pin, CaWorkTimeInfo workTime) {
        throw new RuntimeException("stub");
    }

    @Override
    public int CaChangePin(String oldPin, String newPin) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaEmailHeadsInfo CaGetEmailHeads(int type, int index) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaEmailContentInfo CaGetEmailContent(int index) {
        throw new RuntimeException("stub");
    }

    @Override
    public void CaDelEmail(int index) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaEmailHeadInfo CaGetEmailHead(int index) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaIPPVProgramInfos CaGetIPPVProgram(int priceFlag) {
        throw new RuntimeException("stub");
    }

    /**
     * As with CaGetDetitleReaded, the parameter carries the method's name.
     */
    @Override
    public int CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo CaStopIPPVBuyDlg) {
        throw new RuntimeException("stub");
    }

    @Override
    public CaEmailSpaceInfo CaGetEmailSpaceInfo() {
        throw new RuntimeException("stub");
    }

    /**
     * This message-type pair sits apart from the event pair at the top but behaves the same way:
     * no value passed to setCurrentMsgType is kept for getCurrentMsgType.
     */
    @Override
    public void setCurrentMsgType(int messagetype) {
        throw new RuntimeException("stub");
    }

    @Override
    public int getCurrentMsgType() {
        throw new RuntimeException("stub");
    }

    /**
     * Unlike Stub, this class does not extend Binder, so there is no binder object to hand back;
     * any code that asks an ITvCaProxy for its binder gets the exception.
     */
    @Override
    public IBinder asBinder() {
        throw new RuntimeException("stub");
    }

    public String getInterfaceDescriptor() {
        throw new RuntimeException("stub");
    }

    /**
     * Like the other boolean methods, it never yields true or false; control leaves only through
     * the exception.
     */
    @Override
    public boolean CaOTAStateConfirm(int OTA_State, int CAStatus) {
        throw new RuntimeException("stub");
    }

	/**
	 * Because the method is void, the throw is its only observable effect, so even a caller that
	 * ignores results sees the call fail.
	 */
	@Override
	public void CaRefreshInterface() {
		throw new RuntimeException("stub");
	}
}
