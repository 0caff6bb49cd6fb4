/*
 * Base fragment for a live camera preview screen. It builds the shared views, the logo, the clock
 * and the shortcuts that open settings, and leaves the layout and the record list to subclasses.
 * Call setSurfaceCallback and setFragmentManager before the view is created, because onCreateView
 * registers the surface callback and the shortcuts use the manager. Preview starts only in
 * setCheckCallback, once the views exist. The camera manager then reports through the
 * StatusCallback methods, which switch to the main executor to toggle the loading view and
 * animation and pass success or failure to the check callback. onDestroy stops the one-second
 * clock timer and the preview.
 */
package com.melrovo.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovo.api.ResultCallback;
import com.melrovo.api.StatusCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.CameraManager2;
import com.melrovo.camera.manager.ScreenLockManager;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.EventMsg;
import com.melrovo.entity.LogoConfig;
import com.melrovo.entity.ShowCheckingEvent;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.belrivio.hikdarkeyes.component.ui.FishLoading;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放的基本Fragment, 实际获取数据后显示
 */
public abstract class BaseVideoFragment extends Fragment implements StatusCallback {

    /**
     * Event show time in seconds, read from settings. Subclasses treat -1 as "hide records" and 0
     * as "never auto-clear".
     */
    protected int displayMode;
    /**
     * Period, in seconds, of the subclass timers that expire old records.
     */
    protected int refreshInterval = 1;
    protected FishLoading loadingView; ///< 加载视图
    protected ImageView animView; ///动画视图
    protected TextView timeView; // 显示时间
    protected TextView dateView; // 显示日期
    protected AppCompatTextView logoView; ///< 显示标题
    protected AppCompatTextView subLogoView; ///< 显示副标题
    protected RecyclerView recordList; // 预览记录列表
    protected ImageView footerView; // 预览界面的其他项目视图
    protected SurfaceView surfaceView; ///< 预览视图
    protected FragmentManager fragmentManager;
    /**
     * Newest record first, shared with the subclass adapters. Subclasses trim it to six entries.
     */
    protected List<ShowCheckingEvent> records = new ArrayList<>();

    /// 更新时间, 需要动态更新
    private Disposable refreshSubscription;
    /// 判断状态回调的视图通知
    private ResultCallback checkCallback;
    /// surface 的回调
    private SurfaceHolder.Callback surfaceCallback;

    /**
     * Order matters here: setupLogo needs logoView and subLogoView, and initRecordList needs
     * recordList. The layout from layoutId must therefore contain all these ids.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        displayMode = AppSettings.getInstance().getEventShowTime();
        surfaceView = view.findViewById(R.id.sv_live);
        loadingView = view.findViewById(R.id.fishLoading_video);
        animView = view.findViewById(R.id.iv_anim);
        footerView = view.findViewById(R.id.iv_footer);
        logoView = view.findViewById(R.id.tv_logo);
        subLogoView = view.findViewById(R.id.tv_sublogo);
        // Gives the root view focus so that its key listener receives D-pad presses.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press acts once; every other key event returns
                // false and passes on.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                    switch (keyCode) {
                        // The center key opens settings only after the screen-lock check succeeds,
                        // and the press is consumed either way.
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            ScreenLockManager.getInstance().requestScreenLockCheck(fragmentManager, new ResultCallback() {
                                @Override
                                public void onResult(BaseResultData resultData) {
                                    if(resultData.isSuccess()){
                                        EventBus.getDefault().post(new EventMsg<>("camera_setting"));
                                    }
                                }
                            });
                            return true;
                    }
                }
                return false;
            }
        });

        // Must run after logoView and subLogoView are found, since it sets their text and size
        // directly.
        setupLogo();

        /// 长按标题跳到设置页面
        logoView.setOnLongClickListener(v -> {
            ScreenLockManager.getInstance().requestScreenLockCheck(fragmentManager, new ResultCallback() {
                @Override
                public void onResult(BaseResultData resultData) {
                    if(resultData.isSuccess()){
                        EventBus.getDefault().post(new EventMsg<>("camera_setting"));
                    }
                }
            });
            // Returning false leaves the long click unconsumed, so normal click handling still
            // follows.
            return false;
        });

        recordList = view.findViewById(R.id.rv_record);
        initRecordList();
        initTimeViews(view);

        // Registers whatever callback was set before this point; a callback set later is not
        // added.
        surfaceView.getHolder().addCallback(surfaceCallback);
        loadingView.setVisibility(View.VISIBLE);

        // The footer is optional in the layout. When it exists, its background must be an
        // AnimationDrawable, or the cast throws.
        if (footerView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) footerView.getBackground();
            animationDrawable.start();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts the preview with this fragment as the status listener. The callback later gets true
     * from onPreviewReady or false from onError. The view must already be created.
     */
    public void setCheckCallback(ResultCallback callback) {
        checkCallback = callback;
        loadingView.setVisibility(View.VISIBLE);
        CameraManager2.getInstance().startPreview(surfaceView, this);
    }

    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        this.surfaceCallback = callback;
    }

    /**
     * Size index 3 picks the largest dimension, 1 the smallest, and any other value the middle
     * one. For example, index 2 gives common_14 for the logo and common_8 for the sub-logo.
     */
    private void setupLogo() {
        LogoConfig config = AppSettings.getInstance().getLogoConfig();
        String logo = config.getLogoName();
        String subLogo = config.getSubLogoName();

        logoView.setText(logo);
        subLogoView.setText(subLogo);

        int logoSizeIndex = config.getLogoSize();
        int subLogoSizeIndex = config.getSubLogoSize();
        float logoSize, subLogoSize;

        if (logoSizeIndex == 3) {
            logoSize = getResources().getDimensionPixelSize(R.dimen.common_title_text_size);
        } else if (logoSizeIndex == 1) {
            logoSize = getResources().getDimensionPixelSize(R.dimen.common_10_text_size);
        } else {
            logoSize = getResources().getDimensionPixelSize(R.dimen.common_14_text_size);
        }

        if (subLogoSizeIndex == 3) {
            subLogoSize = getResources().getDimensionPixelSize(R.dimen.common_10_text_size);
        } else if (subLogoSizeIndex == 1) {
            subLogoSize = getResources().getDimensionPixelSize(R.dimen.common_6_text_size);
        } else {
            subLogoSize = getResources().getDimensionPixelSize(R.dimen.common_8_text_size);
        }

        // Auto-size is switched off first because a TextView ignores setTextSize while auto-sizing
        // is on.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(logoView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(subLogoView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);

        logoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, logoSize);
        subLogoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subLogoSize);

        // Uniform auto-size is turned back on in a task queued to the main executor, so it runs
        // after the fixed sizes above. The logo can then shrink from the title size down to
        // common_10, and the sub-logo from common_10 down to common_6, in 1 px steps.
        ThreadPoolManager.getInstance().getBackgroundExecutor().execute(() -> {
            ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(logoView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(logoView,
                        getResources().getDimensionPixelSize(R.dimen.common_10_text_size),
                        getResources().getDimensionPixelSize(R.dimen.common_title_text_size),
                        1, TypedValue.COMPLEX_UNIT_PX);

                TextViewCompat.setAutoSizeTextTypeWithDefaults(subLogoView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(subLogoView,
                        getResources().getDimensionPixelSize(R.dimen.common_6_text_size),
                        getResources().getDimensionPixelSize(R.dimen.common_10_text_size),
                        1, TypedValue.COMPLEX_UNIT_PX);
            });
        });
    }

    /**
     * Re-reads the logo config from settings and applies it again, for example after the settings
     * change.
     */
    public void refreshLogo() {
        setupLogo();
    }

    /**
     * Can be called from a camera thread, so view changes are posted to the main executor; the
     * idle animation stops while loading.
     */
    @Override
    public void onPreviewLoading() {
        ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
            loadingView.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();
            animationDrawable.stop();
        });

    }

    /**
     * Hides the loading view, starts the animation and reports success, all on the main executor.
     */
    @Override
    public void onPreviewReady() {
        ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
            loadingView.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();
            animationDrawable.start();
            if (checkCallback != null) {
                checkCallback.onResult(new BaseResultData<>(true));
            }
        });
    }

    /**
     * Reports failure only; the loading view stays as it was.
     */
    @Override
    public void onError() {
        ThreadPoolManager.getInstance().getMainExecutor().execute(() -> {
            if (checkCallback != null) {
                checkCallback.onResult(new BaseResultData<>(false));
            }
        });
    }

    /**
     * Any earlier timer is disposed first, so a recreated view does not leave two timers updating
     * the labels.
     */
    private void initTimeViews(View view) {
        timeView = view.findViewById(R.id.tv_time);
        dateView = view.findViewById(R.id.tv_date);
        // The interval below first fires after one second, so the labels are filled once right
        // away.
        updateTime();
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
        refreshSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        updateTime();
                    }
                });
    }

    /**
     * Date and time come from the same Date object, so the two labels always agree.
     */
    private void updateTime() {
        Date date = new Date();
        String dateStr = DateUtils.formatDate(date, DateUtils.FORMAT_SHORT_DATE);
        String timeStr = DateUtils.formatDate(date, DateUtils.FORMAT_TIME);
        timeView.setText(timeStr);
        dateView.setText(dateStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
        // Stops the preview that setCheckCallback started.
        CameraManager2.getInstance().stopPreview();
    }

    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    /**
     * Layout resource that must contain every view id looked up in onCreateView.
     */
    public abstract int layoutId();

    /**
     * Called by outside code to show a new event in the record list.
     */
    public abstract void addRecord(ShowCheckingEvent event);

    /**
     * Called from onCreateView once recordList is found.
     */
    public abstract void initRecordList();

}
