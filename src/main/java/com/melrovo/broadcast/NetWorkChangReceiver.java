/*
 * Watches connectivity broadcasts and posts a "device_net_work_change" EventMsg on the default
 * EventBus only when the connected state flips: true for connected, false for disconnected.
 */
package com.melrovo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrovo.entity.EventMsg;

import org.greenrobot.eventbus.EventBus;

public class NetWorkChangReceiver extends BroadcastReceiver {
    /**
     * Starts as true, so a connected broadcast at startup posts nothing, while the first
     * disconnected broadcast posts false.
     */
    public static boolean sNetwork = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            NetworkInfo netinfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            // A missing network-info extra counts as disconnected.
            if (netinfo != null && netinfo.isConnected()) {
                /////////////网络连接
                if(!sNetwork){
                    sNetwork = true;
                    EventBus.getDefault().post(new EventMsg<>("device_net_work_change", true));
                }
            } else {
                ////////////网络断开
                if(sNetwork){
                    sNetwork = false;
                    EventBus.getDefault().post(new EventMsg<>("device_net_work_change", false));
                }
            }

        }
    }
}
