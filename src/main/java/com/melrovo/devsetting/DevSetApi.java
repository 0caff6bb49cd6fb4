/*
 * Offers one lazily created instance per process that stores a Context and forwards listener
 * registration and removal to FocSignSetManager. A null listener is dropped before any service
 * call is made.
 */
package com.melrovo.devsetting;

import android.content.Context;

import com.melrovo.devsetting.callback.BaseEventListener;

/**
 * 设备管理类
 */
public class DevSetApi {

    private static DevSetApi focSignSetApi;
    private ConfigEventListener eventListener;

    private Context mContext;

    private DevSetApi() {
    }

    /**
     * Synchronized on the class, so two threads calling it for the first time still get one shared
     * instance.
     */
    public synchronized static DevSetApi getApi() {
        if (focSignSetApi == null) {
            focSignSetApi = new DevSetApi();
        }
        return focSignSetApi;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * 销毁管理类
     */
    public void destroy() {
    }


    /**
     * 设置设备接口事件监听
     *
     * @param eventListener 事件监听，为空时忽略
     */
    public void setEventListener(BaseEventListener eventListener) {
        if (eventListener == null)
            return;
        // Each call goes through FocSignSetManager.getInstance, which looks up the service binder
        // again.
        FocSignSetManager.getInstance().setEventListener(eventListener);
    }

    public void removeEventListener(BaseEventListener eventListener) {
        if (eventListener == null)
            return;
        FocSignSetManager.getInstance().removeEventListener(eventListener);
    }

}
