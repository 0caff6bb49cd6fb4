/*
 * Holds one shared instance that UI code uses for CA card queries and settings, and that relays CA
 * events from CaManager to a single UI listener. The card query and setting methods answer with
 * fixed values and do not reach CaManager. Event delivery starts with registerOnCaEventListener,
 * which stores the listener and a new CaEventClientCallBack and hands that callback to CaManager.
 * CaManager then calls the callback's handlers, which each lock on the stored callback and forward
 * the event to the stored listener. The current message type and event are plain fields that
 * callers set and read, and the handlers never change them.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.common.CaManager;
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
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaOperatorChildStatus;
import com.telteren.android.tvapi.dtv.vo.CaOperatorIds;
import com.telteren.android.tvapi.dtv.vo.CaOperatorInfo;
import com.telteren.android.tvapi.dtv.vo.CaServiceEntitles;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaSlotInfo;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaWorkTimeInfo;

public class TvCaManager {

	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static TvCaManager _sTvCaManager;
	
	/**
	 * Stays -1 until setCurrentMsgType stores a value; the same holds for mCurrentEvent with
	 * setCurrentEvent.
	 */
	private int mCurrentMsgType = -1;
	private int mCurrentEvent = -1;
	
	/**
	 * The callback most recently handed to CaManager by registerOnCaEventListener, null before
	 * that. Every handler locks on it, so while it is unchanged, events are handled one at a time.
	 */
	private CaEventClientCallBack mUiClient = null;

	/**
	 * The UI listener given to registerOnCaEventListener; the handlers forward each event to it.
	 */
	private CaManager.OnCaEventListener mListener = null;

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private TvCaManager() {
	}
	 
	@Override
	protected void finalize() {
	}
    
	/**
	 * The null check means the instance is built once and the same object is returned afterwards.
	 */
	public static TvCaManager getInstance() {
		if (_sTvCaManager == null) {
			_sTvCaManager = new TvCaManager();
		}
		return _sTvCaManager;
	}
	
	/**
	 * Returns -1 for any timeout and PIN; neither argument is read.
	 */
	public short CaIsPaired(short pairtimeout, String settedNewPIN){
		return -1;
	}
	
	public short CaChangePin(String oldPin, String newPin){
		return -1;
	}
	
	public short CaSetRating(String newRatingPIN, short newRatingValue){
		return -1;
	}
	
	public short CaSetWorkTime(String newWorkTimePIN, CaWorkTimeInfo WorkTime){
		return -1;
	}
	
	/**
	 * Returns true for any OTA type and confirm type.
	 */
	public boolean CaOTAStateConfirm(int otaType , int ConfirmType){
		return true;
	}
	
	public int CaGetVer(){
		
		return 0X20131224;
	}
	
	public short CaGetPlatformID(){
		return 1;
	}
	
	public CARatingInfo CaGetRating(){
		
		return null;
	}
	
	public short CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo info){
		
		return 0;
	}
	
	public void CaRefreshInterface(){
		
	}
	
	/**
	 * Returns -1 and stores nothing, whatever slot and feed data are given.
	 */
	public short CaWriteFeedDataToChild(short slotid, CaFeedDataInfo feedInfo){
		
		return -1;
	}

	public CaFeedDataInfo CaReadFeedDataFromParent(short slotid){
		
		return null;
		
	}
	
	public CACardSNInfo CaGetCardSN(){
		
		return null;
		
	}
	
	public CaWorkTimeInfo CaGetWorkTime(){
		
		return null;
	}
	
	public CaServiceEntitles CaGetServiceEntitles(short slotId){
		
		return null;
		
	}
	
	public CaIPPVProgramInfos CaGetIPPVProgram(short slotId){
		
		return null;
		 
	}

	/**
	 * Like the other email getters here, returns null for any id or range.
	 */
	public CaEmailHeadInfo CaGetEmailHead(int emailId) {
		return null;
	}
    
	public CaEmailHeadsInfo CaGetEmailHeads(short start, short cnt){
		return null;
	 }
	
	public CaEmailContentInfo CaGetEmailContent(int emailID){
		
		return null;
	}
	
	public void CaDelEmail(int emailTblId){
		
	}
	
	public int getCurrentMsgType() {
		return mCurrentMsgType;
	}
	
	public void setCurrentMsgType(int msgType) {
		mCurrentMsgType = msgType;
	}
	
	public int getCurrentEvent() {
		return mCurrentEvent;
	}
	
	public void setCurrentEvent(int event) {
		mCurrentEvent = event;
	}
	
	public CaEmailSpaceInfo CaGetEmailSpaceInfo()
	{
		 
		return null;
	}
	
	public CaOperatorIds CaGetOperatorIds(){
		
		return null;
	}
	
	public CaOperatorInfo CaGetOperatorInfo(short OperatorID){
		
		return null;
	}
	
	public CaSlotIDs CaGetSlotIDs(short OperatorID){
		
		return null;
	}
	
	public CaEntitleIDs CaGetEntitleIDs(short OperatorID){
		
		return null;
	}
	
	public CaOperatorChildStatus CaGetOperatorChildStatus(short OperatorID){
		
		return null;
	}
	
	public CaSlotInfo CaGetSlotInfo(short OperatorID,short byType){
		
		return null;
	}
	
	public CaDetitleChkNums CaGetDetitleChkNums(short slotId){
		
		return null;
	}
	
	/**
	 * Returns false for any check number; CaDelDetitleChkNum below also returns false for any slot
	 * and number.
	 */
	public boolean CaGetDetitleReaded(short checkNum){
		
		return false;
	}
	
	public boolean CaDelDetitleChkNum(short slotId,int checkNum){
		
		return false;
	}
	
	public CaACListInfo CaGetACList(short slotId){
		
		return null;
	}
	
	
	
	/**
	 * Receives CA events through the ICaEventClient stub and forwards each one unchanged to
	 * mListener. registerOnCaEventListener must run before any handler, because each handler locks
	 * on mUiClient and calls mListener, both null until then.
	 */
	class CaEventClientCallBack extends  ICaEventClient.Stub{  
		public boolean onActionRequest(int slot, int msgType, int event ){
			synchronized (mUiClient) {
				// Only this handler passes the listener's answer back: a listener returning false
				// for slot 0 makes this return false. Every other handler returns true once the
				// listener call returns.
				if (!mListener.onActionRequest(slot, msgType, event)) {
					return false;
				}
			}
			return true;

		}
		public boolean onDetitleReceived(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onDetitleReceived(slot, msgType, event);
			}
			return true;
		}

		public boolean onEmailNotifyIcon(int slot, int msgType, int event) {
			synchronized (mUiClient) {
				mListener.onEmailNotifyIcon((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		public boolean onEntitleChanged(int slot, int msgType, int event) {
			synchronized (mUiClient) {
				mListener.onEntitleChanged((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		public boolean onHideIPPVDlg(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onHideIPPVDlg((int) slot, (int) msgType, (int) event);
			}
			return true;
		}

		public boolean onHideOSDMessage(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onHideOSDMessage((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		public boolean onLockService(int slot, int msgType, int event ,CaLockService lockInfo)  {
			synchronized (mUiClient) {
				// The lock info object is passed through as received, without copying or checking
				// it.
				mListener.onLockService((int) slot, (int) msgType, (int) event, (CaLockService) lockInfo);
			}
			return true;
		
		}

		public boolean onOtaState(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onOtaState((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		public boolean onRequestFeeding(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onRequestFeeding((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		public boolean onShowBuyMessage(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onShowBuyMessage((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		public boolean onShowFingerMessage(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onShowFingerMessage((int) slot, (int) msgType, (int) event);
			}
			return true;
		
		}

		/**
		 * The message text is handed on as the same String object.
		 */
		public boolean onShowOSDMessage(int slot, int msgType, int event,String strMessageUTF8 ) {
			synchronized (mUiClient) {
				mListener.onShowOSDMessage((int) slot, (int) msgType, (int) event, (String) strMessageUTF8);
			}
			return true;
		
		}

		public boolean onShowProgressStrip(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onShowProgressStrip((int) slot, (int) msgType, (int) event);
			}
			return true;
		 
		}

		public boolean onStartIppvBuyDlg(int slot, int msgType, int event, CaStartIPPVBuyDlgInfo data) {
			synchronized (mUiClient) {
				mListener.onStartIppvBuyDlg((int) slot, (int) msgType, (int) event,(CaStartIPPVBuyDlgInfo) data);
			}
			return true;
		 
		}

		public boolean onUNLockService(int slot, int msgType, int event ) {
			synchronized (mUiClient) {
				mListener.onUNLockService((int) slot, (int) msgType, (int) event);
			}
			return true;
		 
		}
	}


	/**
	 * Registers a CA event client callback with the CA manager so that CA
	 * events reach the UI.
	 * 
	 * @param listener
	 *            the UI listener for CA events
	 * @return true if register success; false if register fail.
	 */
	
	public boolean registerOnCaEventListener(
			final CaManager.OnCaEventListener listener) {

		// The lock is taken on the listener argument, so concurrent registrations with the same
		// listener are serialized. The listener is kept for the callback object to forward to.
		synchronized (listener) {
			// A later registration replaces both the listener and the callback, so events from
			// CaManager reach only the newest listener through the newest callback.
			mListener = listener;
			mUiClient = new CaEventClientCallBack();

			// The result is CaManager's answer to the registration; when it is false, the fields
			// still hold the new listener and callback.
			if(CaManager.getInstance().registerCaEventClientCallBack(mUiClient)) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Unregisters the CA event client callback from the CA manager.
	 * 
	 * @param listener
	 *            OnCaEventListener ,used for unregister
	 * @return true if unregister success; false if unregister fail.
	 */
	public synchronized boolean unregisterOnCaEventListener(
			final CaManager.OnCaEventListener listener) {
		// Synchronized on this instance, unlike registration, which locks on the listener
		// argument. The result is whatever CaManager returns, and mListener and mUiClient keep
		// their values.
		return CaManager.getInstance().unregisterCaEventClientCallBack((ICaEventClient)null);
	}


	
	
}
