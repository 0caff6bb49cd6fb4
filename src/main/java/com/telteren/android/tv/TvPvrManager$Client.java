/*
 * Extends IPvrEventClient.Stub with five notification handlers; each takes three ints (i, j,
 * result) and throws a RuntimeException with the message stub instead of returning its boolean.
 */
package com.telteren.android.tv;

class TvPvrManager$Client extends IPvrEventClient.Stub {
	@Override
	public boolean onPvrNotifyPlaybackBegin(int i,int j,int result){
		throw new RuntimeException("stub");
	}
	@Override
	public boolean onPvrNotifyPlaybackStop(int i,int j,int result){
		throw new RuntimeException("stub");
	}
	@Override
	public boolean onPvrNotifyUsbInserted(int i,int j,int result){
		throw new RuntimeException("stub");
	}
	@Override
	public boolean onPvrNotifyUsbRemoved(int i,int j,int result){
		throw new RuntimeException("stub");
	}
	@Override
	public boolean onPvrNotifyFormatFinished(int i,int j,int result){
		throw new RuntimeException("stub");
	}
}
