/*
 * Gives app code a single process-wide handle for terminal power control and keep-alive, and for
 * looking up a stored IPC by channel number. Each power method asks FocSignSetManager for the
 * ITermControlService again, calls it, and only prints a RemoteException. getIPCByChannel reads
 * the IPC list kept in DataAccess.
 */
package com.melrovo.devsetting.control;

import android.os.RemoteException;
import android.util.Log;

import com.melrovo.devsetting.FocSignSetManager;
import com.melrovo.devsetting.IPC;
import com.melrovo.devsetting.ITermControlService;
import com.melrovo.storage.DataAccess;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TermControlManager {
  private static final String TAG = "TermControlManager";
  static volatile TermControlManager mInstance;
  private static ITermControlService mService;
  public static final String IPC_URL = "setting/structure/ipc_list";

    /**
     * Deserializes the data stored under IPC_URL as List<IPC> using a Gson TypeToken. A missing
     * list or an unknown channel returns null, and null entries are skipped. With channels 1 and 2
     * stored, channel 2 returns the second entry.
     */
    public IPC getIPCByChannel(int channel) {
        Type ipcListType = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> ipcList = DataAccess.Companion.getInstance().getData(IPC_URL, ipcListType);
        if (ipcList == null)
            ipcList = new ArrayList<>();
        for (IPC ipc : ipcList) {
            if (ipc != null && ipc.getChanNum() == channel)
                return ipc;
        }
        return null;
    }

  private TermControlManager() {
  }

  public static TermControlManager getInstance() {

    // Double-checked locking: the volatile field lets the unsynchronized first check see a fully
    // constructed instance.
    if (mInstance == null) {
      synchronized (TermControlManager.class) {
        if (mInstance == null) {
          mInstance = new TermControlManager();
        }
      }
    }
    return mInstance;

  }

  private static ITermControlService getService() {
    // Overwrites the static field on every call, so each power method uses the latest service
    // lookup.
    TermControlManager.mService = FocSignSetManager.getInstance().getTermControlService();
    return mService;
  }

  public void reboot() {
    Log.d(TAG, "reboot()");
    ITermControlService service = getService();
    try {
      service.reboot();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  public void powerOn() {
    Log.d(TAG, "powerOn()");
    ITermControlService service = getService();
    try {
      service.powerOn();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  public void powerOff() {
    Log.d(TAG, "powerOff()");
    ITermControlService service = getService();
    try {
      service.powerOff();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  public void enableKeepAlive(String host, int port) {
    Log.d(TAG, "enableKeepAlive()");
    ITermControlService service = getService();
    try {
      service.enableKeepAlive(host, port);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
}
