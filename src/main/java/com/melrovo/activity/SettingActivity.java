/*
 * Shows the settings screen as a grid of four entries (camera, logo name, storage, about), built
 * from a string array, an icon table and current values read from AppSettings. initPortrait or
 * initLandscape fills the list through loadItems and wires up a SetAdapter, whose taps come back
 * to onItemClick. Every item tap and the finish button first go through ScreenLockManager's check,
 * and they act only when the result is a success. The logo and storage dialogs write their
 * confirmed value into the matching SettingItem and refresh only that row. Leaving by the close
 * button or the back key reopens PreviewActivity with a settings-changed flag and then finishes
 * this screen.
 */
package com.melrovo.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.adapter.SetAdapter;
import com.melrovo.api.ResultCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.ScreenLockManager;
import com.melrovo.communicate.openapi.CommunicateApi;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.LogoConfig;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base.BaseAdapter;
import com.belrivio.hikdarkeyes.component.base2.DoubleClickFilter;
import com.belrivio.hikdarkeyes.component.base2.SessionTimer;
import com.belrivio.hikdarkeyes.component.base2.SettingsStore;
import com.belrivio.hikdarkeyes.component.ui.dialog.BaseDialog;
import com.belrivio.hikdarkeyes.component.ui.dialog.LogoNameDialog;
import com.belrivio.hikdarkeyes.component.ui.dialog.StorageModeDialog;
import com.belrivio.hikdarkeyes.component.ui.recycler.RecyclerViewDivider;
import com.belrivio.hikdarkeyes.modules.setting.data.bean.SettingItem;

import java.util.ArrayList;

/**
 * 系统设置页面
 */
public class SettingActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {

    private static String TAG = "SettingActivity";

    @BindView(R.id.rl_set)
    RecyclerView rlSet;

    @BindView(R.id.tv_version)
    TextView tv_version;
    /*绑定关系 结束*/

    private int columnCount = 2;

    /**
     * The landscape grid uses three columns with spacingAlt, and the portrait grid uses
     * columnCount (two) with spacing.
     */
    private int columnCountAlt = 3;

    private int spacing = 30;

    private int spacingAlt = 10;

    /**
     * The same divider height is used in both orientations.
     */
    private int dividerHeight = 48;

    /**
     * Holds the most recently created dialog, and each show method replaces it.
     */
    BaseDialog dialog;

    /**
     * Icons are matched to the set_name strings by index, so this order must follow that array:
     * camera, title, storage, about.
     */
    private int[] iconIds = {R.mipmap.setting_ico_camera, R.mipmap.setting_ico_title
            , R.mipmap.setting_ico_storage, R.mipmap.setting_ico_about};

    /**
     * Replaced with a new list on each loadItems call. onItemClick, onRestart and the dialog
     * callbacks read from it by adapter position.
     */
    ArrayList<SettingItem> items = new ArrayList<>();

    private String[] names;

    SetAdapter adapter;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initActivity takes the place of super.onCreate here, which is why MissingSuperCall is
        // suppressed. tv_version is used just below, so its binding must already be in place when
        // initActivity returns.
        super.initActivity(savedInstanceState, R.layout.activity_setting);
        AppSettings.getInstance().setRunInBackground(true);//不退出应用
        AppSettings.getInstance().setInSettingView(true);//设置 标记
        // The version text is read from the settings cache under VERSION_KEY.
        String VersionName = SettingsStore.SettingCache.getSetting("VERSION_KEY");
        tv_version.setText(VersionName);
    }

    @OnClick({R.id.rl_close})
    protected void click(View view) {
        // Only rl_close is routed to this handler, because rl_finish has its own method.
        if (view.getId() == R.id.rl_close) {
            handleBackPress();
        }
    }

    /*单击手机返回按钮，返回到主页面*/
    private void handleBackPress() {
        // Every way out of this screen ends here: it opens PreviewActivity with
        // camera_setting_changed set to true, then finishes so this screen does not stay on the
        // back stack.
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("camera_setting_changed", true); // 标记摄像头设置改变
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run as well
        // as handleBackPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_finish})
    protected void finishApp() {
        // The app exits only when the screen-lock check reports success; any other result leaves
        // the screen as it is.
        ScreenLockManager.getInstance().requestScreenLockCheck(getFragmentManager(), new ResultCallback() {
            @Override
            public void onResult(BaseResultData result) {
                if (result.isSuccess()) {
                    exitApp();
                }
            }
        });
    }

    @Override
    public void onExitConfirmed() {
        finish();
    }

    @Override
    protected void initPortrait() {
        loadItems();
        // Portrait uses a two-column vertical grid, so the four entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(context, columnCount, GridLayoutManager.VERTICAL, false);
        rlSet.setLayoutManager(manager);
        // The decoration is given the same column count as the layout manager, so the spacing
        // matches the grid.
        rlSet.addItemDecoration(new RecyclerViewDivider(spacing, dividerHeight, columnCount));
        // The adapter takes the list that loadItems has just replaced, so loadItems must run
        // first.
        adapter = new SetAdapter(this, items);
        adapter.setItemClickListener(this);
        rlSet.setAdapter(adapter);
    }

    @Override
    protected void initLandscape() {
        loadItems();
        // Landscape uses three columns, so the four entries lay out as a row of three and a row of
        // one.
        GridLayoutManager manager = new GridLayoutManager(context, columnCountAlt, GridLayoutManager.VERTICAL, false);
        rlSet.setLayoutManager(manager);
        rlSet.addItemDecoration(new RecyclerViewDivider(spacingAlt, dividerHeight, columnCountAlt));
        adapter = new SetAdapter(this, items);
        adapter.setItemClickListener(this);
        rlSet.setAdapter(adapter);
    }

    /**
     * Pairs each set_name string with a value and an icon by index. The array must have exactly
     * four entries, because values 0 to 3 are filled by fixed index and iconIds holds four icons.
     */
    private void loadItems() {
        items = new ArrayList<>();
        names = getResources().getStringArray(R.array.set_name);
        String[] values = new String[names.length];
        values[0] = currentValue();             // 设备列表
        values[1] = AppSettings.getInstance().getLogoConfig().getLogoName();    // Logo名称
        // A stored size of 0 means automatic and shows the set_auto text. Any other number is
        // shown in gigabytes, so 32 becomes "32GB".
        int storageSize = AppSettings.getInstance().getFocSignInStorageSize();
        if (storageSize == 0) {
            values[2] = getString(R.string.set_auto);
        } else {
            values[2] = storageSize + "GB";
        }
        // The about entry has no value, and SetAdapter shows an empty string for it.
        values[3] = "";
        for (int i = 0; i < names.length; i++) {
            items.add(new SettingItem(names[i], values[i], iconIds[i]));
        }
    }

    @Override
    protected void onPortraitReady() {
    }

    @Override
    protected void onLandscapeReady() {
        // The landscape hook delegates to the portrait hook, so both orientations share one body.
        onPortraitReady();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The filter is given rlSet, not the tapped cell.
        if (DoubleClickFilter.isFastDoubleClick(rlSet)) {
            return;
        }
        // position is captured by the callback, and the switch runs only after a successful
        // screen-lock check. A position of -1 (RecyclerView.NO_POSITION) or above 3 falls to
        // default and does nothing.
        ScreenLockManager.getInstance().requestScreenLockCheck(getFragmentManager(), new ResultCallback() {
            @Override
            public void onResult(BaseResultData result) {
                if (result.isSuccess()) {
                    switch (position) {
                        case 0://摄像头设置
                            Intent intent = new Intent(context, DarkeyesActivity.class);
                            startActivity(intent);
                            break;
                        case 1://LOGO设置

                            // The position is passed on so the dialog callback updates the same
                            // row that was tapped.
                            showLogoDialog(position);
                            break;
                        case 2:
                            showStorageDialog(position);
                            break;
                        case 3://关于
                            // The about entry opens the register dialog through CommunicateApi.
                            CommunicateApi.get().callRegisterDialog();
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (SessionTimer.checkActive()) {
            return;
        }

    }

    /**
     * Opens the logo dialog with the current LogoConfig filled in. On confirm, the new config is
     * saved to AppSettings first, then the row's value and view are refreshed, and then the dialog
     * is closed.
     */
    private void showLogoDialog(final int position) {
        LogoConfig logoConfig = AppSettings.getInstance().getLogoConfig();
        // The callback's dialog parameter hides the dialog field, so dismiss acts on the dialog
        // that was passed in.
        dialog = new LogoNameDialog(this, logoConfig, new BaseDialog.ResultCallback<LogoConfig>() {
            @Override
            public void onConfirm(DialogInterface dialog, LogoConfig logoConfig) {
                AppSettings.getInstance().setLogoConfig(logoConfig);
                items.get(position).setValue(logoConfig.getLogoName());
                adapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        });
        dialog.show2(getFragmentManager(), getString(R.string.setting_logo_name));
    }

    /**
     * Only the row's displayed text is updated, using the string the dialog returns; this callback
     * writes nothing to AppSettings.
     */
    private void showStorageDialog(final int position) {
        dialog = new StorageModeDialog(this, new BaseDialog.ResultCallback<String>() {
            @Override
            public void onConfirm(DialogInterface dialog, String result) {
                items.get(position).setValue(result);
                adapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        });
        dialog.show2(getFragmentManager(), getString(R.string.storage_spaces_setting));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // items is set when it is declared and again in loadItems, so it is never null here. Row 0
        // is refreshed each time the activity restarts, for example after coming back from
        // DarkeyesActivity.
        if (this.items != null) {
            String current_value = currentValue();
            items.get(0).setValue(current_value);
            adapter.notifyItemChanged(0);
        }
    }

    private String currentValue() {
        return "";
    }
}
