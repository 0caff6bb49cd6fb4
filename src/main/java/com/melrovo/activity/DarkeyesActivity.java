/*
 * Manages the camera list. It shows the cameras in a swipe-menu list and lets the user add one by
 * address and login, add the built-in camera, edit or delete an entry, and tap a row to pick the
 * preview camera. darkeyesList starts from AppSettings and is handed to the adapter, and each
 * change is followed by notifyDataSetChanged. Lasting changes go through CameraStore, and the list
 * is then often reloaded from AppSettings. Add and edit test a login asynchronously and apply the
 * result on the main executor, and no more than four entries are accepted.
 */
package com.melrovo.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.adapter.DarkeyesAdapter;
import com.melrovo.app.BaseApplication;
import com.melrovo.api.ResultCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.DarkEyesCamera;
import com.melrovo.camera.manager.ScreenLockManager;
import com.melrovo.cameras.CameraStore;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.entity.BaseResultData;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base.BaseAdapter;
import com.belrivio.hikdarkeyes.component.base2.DoubleClickFilter;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;
import com.belrivio.hikdarkeyes.component.ui.ToastUtils;
import com.belrivio.hikdarkeyes.component.ui.dialog.BaseDialog;
import com.belrivio.hikdarkeyes.component.ui.dialog.DarkEyesDialog;
import com.belrivio.hikdarkeyes.component.ui.dialog.LoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DarkeyesActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, SwipeMenuItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.smrv_darkeyes)
    SwipeMenuRecyclerView mSmrvDarkeyes;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_add_sdk)
    TextView mTvAddSdk;

    /**
     * Given to the adapter in initViews; after that it is only mutated in place (cleared and
     * refilled, never replaced), so the reference the adapter received stays the same object.
     */
    List<CfgDarkEyes> darkeyesList;
    private DarkeyesAdapter darkeyesAdapter;

    private String tag = DarkeyesActivity.class.getSimpleName();
    /**
     * Clone of the entry being edited, handed to the edit dialog, so the original in the list is
     * untouched unless the edit is confirmed.
     */
    private CfgDarkEyes editingDarkeyes;
    private LoadingDialog loadingDialog;

    /**
     * MissingSuperCall is suppressed because initActivity makes the super.onCreate call itself.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_darkeyes);
    }

    @Override
    protected void onLandscapeReady() {
        // Both orientations build the same views, so landscape reuses the empty portrait ready
        // hook.
        onPortraitReady();
    }

    @Override
    protected void onPortraitReady() {
    }

    @Override
    protected void initPortrait() {
        initViews();
    }

    @Override
    protected void initLandscape() {
        initViews();
    }

    private void initViews() {
        // The swipe menu creator is installed before the adapter is attached below.
        setupSwipeMenu();

        //获取摄像头
        darkeyesList = AppSettings.getInstance().getCameras();
        // A null result from settings becomes an empty list, so the contains, size and add calls
        // that follow never see null.
        if (darkeyesList == null) {
            darkeyesList = new ArrayList<CfgDarkEyes>();
        }

        mSmrvDarkeyes.setSwipeMenuItemClickListener(this);
        darkeyesAdapter = new DarkeyesAdapter(this, darkeyesList);

        // tv_add is made focusable for D-pad use; the list's requestFocus at the end of this
        // method is the last focus request made here.
        mTvAdd.setFocusable(true);
        mTvAdd.requestFocus();

        // The built-in add button is hidden while the list already holds an entry equal to
        // CfgDarkEyes.SDKCamera.
        if (darkeyesList.contains(CfgDarkEyes.SDKCamera)) {
            mTvAddSdk.setVisibility(View.GONE);
        } else {
            showAddSdkButton();
        }

        darkeyesAdapter.setItemClickListener(this);
        mSmrvDarkeyes.setLayoutManager(new LinearLayoutManager(this));
        mSmrvDarkeyes.setAdapter(darkeyesAdapter);
        mSmrvDarkeyes.requestFocus();
    }


    private void showAddSdkButton() {
        if (mTvAddSdk == null)
            return;

        mTvAddSdk.setFocusable(true);
        // Wires D-pad focus: right or down from tv_add moves to tv_add_sdk, and left from
        // tv_add_sdk returns, so the extra button can be reached with a remote.
        mTvAdd.setNextFocusRightId(R.id.tv_add_sdk);
        mTvAdd.setNextFocusDownId(R.id.tv_add_sdk);
        mTvAddSdk.setNextFocusLeftId(R.id.tv_add);
        mTvAddSdk.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onExitConfirmed() {
        // A confirmed double back press closes only this screen, not the whole app.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 创建滑动删除菜单
     */
    private void setupSwipeMenu() {
        // Edit is added first and delete second, so in the swipe onItemClick menu position 0 means
        // edit and 1 means delete.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                // 添加右侧编辑按钮
                SwipeMenuItem editItem = new SwipeMenuItem(context);
                editItem.setBackground(R.drawable.selector_btn_edit);
                editItem.setWidth(getResources().getDimensionPixelSize(R.dimen.swipe_menu_width));
                editItem.setTextColor(Color.WHITE);
                editItem.setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_size));
                rightMenu.addMenuItem(editItem);

                // 添加右侧删除按钮
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(R.drawable.selector_btn_del);
                deleteItem.setWidth(getResources().getDimensionPixelSize(R.dimen.swipe_menu_width));
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_size));
                rightMenu.addMenuItem(deleteItem);
            }
        };

        // 设置菜单创建器。
        mSmrvDarkeyes.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    @OnClick({R.id.tv_add, R.id.iv_back})
    public void onViewClicked(final View view) {
        ScreenLockManager screenLockManager = ScreenLockManager.getInstance();
        screenLockManager.requestScreenLockCheck(getFragmentManager(), new ResultCallback() {
            @Override
            public void onResult(BaseResultData resultData) {
                if (resultData.isSuccess()) {
                    // The double-click filter runs only after the lock check succeeds, inside the
                    // callback.
                    if (DoubleClickFilter.isFastDoubleClick(view)){
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_back:
                            finish();
                            break;
                        case R.id.tv_add:
                            Logger2.d(tag, "mDarkeyesAdapter.getItemCount():" + darkeyesAdapter.getItemCount());
                            // Example: with four cameras getItemCount() is 4, so an error toast is
                            // shown and no dialog opens; with three, the add dialog opens.
                            if (darkeyesAdapter.getItemCount() >= 4) {
                                ToastUtils.showError(getString(R.string.max_add_darkeyes_four));
                                return;
                            }

                            showAddDialog();
                            break;
                    }
                }
            }
        });

    }

    @OnClick(R.id.tv_add_sdk)
    public void addSdk() {
        // Same four-entry limit as tv_add; nothing happens when the device has no built-in camera.
        if (darkeyesAdapter.getItemCount() >= 4) {
            ToastUtils.showError(getString(R.string.max_add_darkeyes_four));
            return;
        }

        if (!AppSettings.getInstance().hasBuiltInCamera())
            return;

        CfgDarkEyes sdkDarkeyes = new CfgDarkEyes();
        sdkDarkeyes.setSdkCamera(true);
        sdkDarkeyes.setDeviceName(BaseApplication.getInstance().getString(R.string.txt_camera_built_in));

        // When the list is empty, the built-in camera also becomes the preview camera by storing
        // this fixed IP value.
        if (darkeyesList.size() == 0)
            AppSettings.getInstance().setPreviewCameraIp("127.0.0.x");

        // Inserted at index 0 so the built-in camera heads the list; hiding the button afterwards
        // stops a second insert from this screen.
        darkeyesList.add(0, sdkDarkeyes);
        CameraStore.addSdkCamera();

        darkeyesAdapter.notifyDataSetChanged();

        mTvAddSdk.setVisibility(View.GONE);
    }

    /**
     * 添加黑眼睛界面
     */
    private void showAddDialog() {//显示对话框,传进去一个  空的对象，

        // onConfirm reads newEyes, the object passed to the dialog, rather than its data
        // parameter.
        final CfgDarkEyes newEyes = new CfgDarkEyes();
        DarkEyesDialog addDialog = new DarkEyesDialog(DarkeyesActivity.this, newEyes, new BaseDialog.ResultCallback<CfgDarkEyes>() {
            @Override
            public void onConfirm(final DialogInterface di, CfgDarkEyes data) {

                showLoadingDialog(true);

                // The current time in milliseconds becomes the new entry's device index; it is
                // assigned before the duplicate check.
                newEyes.setDeviceIndex(String.valueOf(System.currentTimeMillis()));

                // Duplicates are checked against the in-memory list, before that list is reloaded
                // from settings.
                if (darkeyesList.contains(newEyes)) {
                    ToastUtils.showError(getString(R.string.camera_add_failed_already_exist));
                    showLoadingDialog(false);
                    return;
                }

                // Refilling from the saved cameras means the limit below counts what is stored;
                // for example, four saved cameras block the add even if fewer were shown.
                List<CfgDarkEyes> savedCameras = AppSettings.getInstance().getCameras();
                darkeyesList.clear();
                if (savedCameras != null) {
                    darkeyesList.addAll(savedCameras);
                }
                darkeyesAdapter.notifyDataSetChanged();

                if (darkeyesList.size() >= 4) {
                    ToastUtils.showError(getString(R.string.max_add_darkeyes_four));
                    showLoadingDialog(false);
                    return;
                }

                //尝试设备登录,以判断新增的设备是否在线
                DarkEyesCamera.testLogin(newEyes, new ResultCallback() {
                    @Override
                    public void onResult(BaseResultData resultData) {
                        ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
                            // Only on success is the entry added, stored and the add dialog
                            // dismissed; on failure the dialog stays open for correction.
                            if (resultData.isSuccess()) {
                                darkeyesList.add(newEyes);
                                CameraStore.addDarkEyesCamera(newEyes);
                                darkeyesAdapter.notifyDataSetChanged();
                                ToastUtils.showSuccess(getString(R.string.mian_add_darkeyes_successfully));

                                di.dismiss();
                            } else {
                                // Any failure code other than the two labeled ones gets the
                                // unreachable-camera message.
                                switch (resultData.getCode()) {
                                    case 1: //用户名或密码错误
                                        ToastUtils.showError(getString(R.string.password_error));
                                        break;
                                    case 153: //用户被锁定
                                        ToastUtils.showError(getString(R.string.user_locked));
                                        break;
                                    default: //摄像头不在线
                                        ToastUtils.showError(getString(R.string.camera_add_failed_can_not_connect_camera));
                                        break;
                                }
                            }

                            // The loading dialog is hidden on both the success and failure paths.
                            showLoadingDialog(false);
                        });
                    }
                });
            }
        });

        //显示对话框
        addDialog.show2(getFragmentManager(), getResources().getString(R.string.main_add_darkeyes));
    }


    /**
     * 编辑黑眼睛界面
     */
    private void showEditDialog(final CfgDarkEyes darkeyes) {
        // If cloning fails, the error is logged and no dialog opens.
        try {
            editingDarkeyes = darkeyes.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.d(e.toString());
            return;
        }

        DarkEyesDialog editDialog = new DarkEyesDialog(DarkeyesActivity.this, editingDarkeyes, new BaseDialog.ResultCallback<CfgDarkEyes>() {
            @Override
            public void onConfirm(final DialogInterface dialog, CfgDarkEyes data) {

                // The original is removed first, so the duplicate check below compares the edited
                // copy only with the other entries, not with the entry it came from.
                darkeyesList.remove(darkeyes);

                //检测一下IP,账号密码是否与现有的有重复

                showLoadingDialog(true);

                if (darkeyesList.contains(data)) {
                    ToastUtils.showError(getString(R.string.camera_add_failed_already_exist));
                    showLoadingDialog(false);

                    // Reloading from settings also brings back the original that was removed
                    // above.
                    darkeyesList.clear();
                    darkeyesList.addAll(AppSettings.getInstance().getCameras());
                    darkeyesAdapter.notifyDataSetChanged();
                    return;
                }

                //尝试设备登录,以判断新增的设备是否在线
                DarkEyesCamera.testLogin(data, new ResultCallback() {
                    @Override
                    public void onResult(BaseResultData resultData) {
                        ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
                            if (resultData.isSuccess()) {
                                // The list is reloaded from settings, so the edited entry keeps
                                // its place, where the preview camera index points.
                                CameraStore.updateDarkEyesCamera(data);
                                darkeyesList.clear();
                                darkeyesList.addAll(AppSettings.getInstance().getCameras());
                                darkeyesAdapter.notifyDataSetChanged();
                                ToastUtils.showSuccess(getString(R.string.mian_modify_darkeyes_successfully));

                                dialog.dismiss();
                            } else {
                                // The reload puts the removed original back, and the dialog stays
                                // open for another try.
                                darkeyesList.clear();
                                darkeyesList.addAll(AppSettings.getInstance().getCameras());
                                darkeyesAdapter.notifyDataSetChanged();

                                switch (resultData.getCode()) {
                                    case 1: //用户名或密码错误
                                        ToastUtils.showError(getString(R.string.password_error));
                                        break;
                                    case 153: //用户被锁定
                                        ToastUtils.showError(getString(R.string.user_locked));
                                        break;
                                    default: //摄像头不在线
                                        ToastUtils.showError(getString(R.string.camera_add_failed_can_not_connect_camera));
                                        break;
                                }
                            }

                            showLoadingDialog(false);
                        });
                    }
                });
            }
        });

        editDialog.show2(getFragmentManager(), getString(R.string.main_modify_darkeyes));
    }

    private void showLoadingDialog(boolean visible) {
        // Created lazily on first use and reused afterwards; its cancel listener does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(DarkeyesActivity.this);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
        }

        // Shows or hides only when the state actually changes, so repeated calls with the same
        // value have no effect.
        if (visible && !loadingDialog.isShowing()) {
            loadingDialog.show();
        } else if (!visible && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(final SwipeMenuBridge menuBridge) {
        // The menu is closed at once, before the lock check answers.
        menuBridge.closeMenu(); // 关闭被点击的菜单。

        ScreenLockManager screenLockManager = ScreenLockManager.getInstance();
        screenLockManager.requestScreenLockCheck(getFragmentManager(), new ResultCallback() {
            @Override
            public void onResult(BaseResultData resultData) {
                if (resultData.isSuccess()) {
                    // adapterPosition picks the row and menuPosition the button, with 0 for edit
                    // and 1 for delete as set in setupSwipeMenu.
                    int adapterPosition = menuBridge.getAdapterPosition();
                    int menuPosition = menuBridge.getPosition();
                    final CfgDarkEyes darkeyes = (CfgDarkEyes) darkeyesAdapter.getItem(adapterPosition);

                    if (menuPosition == 1) { //删除设备
                        // The entry was fetched before removal, so it can still be compared with
                        // the preview IP and checked for being the built-in camera.
                        darkeyesList.remove(adapterPosition);

                        //如果删除的摄像头是预览摄像头,则清除预览摄像头地址
                        String previewCameraIp = AppSettings.getInstance().getPreviewCameraIp();
                        if (darkeyes.getDeviceIp().equals(previewCameraIp)) {
                            AppSettings.getInstance().setPreviewCameraIp(null);
                        }

                        darkeyesAdapter.notifyDataSetChanged();

                        // Removing the built-in camera shows its add button again; other cameras
                        // are deleted from CameraStore by entry.
                        if (darkeyes.isSdkCamera()) {
                            CameraStore.deleteSdkCamera();
                            showAddSdkButton();
                        } else
                            CameraStore.deleteDarkEyesCamera(darkeyes);
                    } else {//编辑设备

                        // The built-in camera has no edit dialog, so its edit button does nothing.
                        if (darkeyes.isSdkCamera())
                            return;

                        showEditDialog(darkeyes);
                    }
                }
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.ll_item) {
            // Tapping a row stores that camera's IP as the preview camera; the list is then
            // refreshed and focus goes back to the tapped row.
            AppSettings.getInstance().setPreviewCameraIp(darkeyesList.get(position).getDeviceIp());
            darkeyesAdapter.notifyDataSetChanged();

            view.requestFocus();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
