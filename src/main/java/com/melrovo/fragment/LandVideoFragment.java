/*
 * Landscape preview with a vertical, non-scrolling list of the newest records, capped at six. A
 * timer that ticks every refreshInterval seconds re-reads the show-time setting. It removes
 * records shown longer than that many seconds, clears the list when the setting is -1, and leaves
 * it alone when the setting is 0. addRecord decides with the displayMode last read by the base
 * view setup or by a tick.
 */
package com.melrovo.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.melrovo.adapter.LandRecordAdapter;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.entity.ShowCheckingEvent;
import com.hikvision.hikdarkeyes.R;

import java.util.concurrent.TimeUnit;

/**
 * 横屏的视频播放, 一些刷新与UI更新的逻辑
 */
public class LandVideoFragment extends BaseVideoFragment {

    private LandRecordAdapter recordAdapter;
    /// 刷新序列, 清除掉超过显示时间的记录
    private Disposable refreshSubscription;

    @Override
    public void initRecordList() {
        // Scrolling is disabled, so only the rows that fit on screen are visible.
        recordList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recordList.setItemAnimator(new DefaultItemAnimator());
        recordAdapter = new LandRecordAdapter(getActivity(), records);
        recordList.setAdapter(recordAdapter);
        // Emits on a new thread but handles ticks on the main thread, where records and the
        // adapter may be changed.
        refreshSubscription = Observable.interval(refreshInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    displayMode = AppSettings.getInstance().getEventShowTime();
                    // -1: 不显示记录, 0: 不自动清除
                    if(displayMode != -1 && displayMode != 0) {
                        // Walks backwards so that removing index i does not shift the entries not
                        // yet checked. With displayMode 5, a record shown at time t is removed on
                        // the first tick at or after t + 5000 ms.
                        for(int i = records.size()-1; i >= 0; i--) {
                            ShowCheckingEvent event = records.get(i);
                            if(System.currentTimeMillis() - event.getStartShowTime() >= displayMode*1000) {
                                records.remove(i);
                                recordAdapter.notifyItemRemoved(i);
                            }
                        }
                    } else if(displayMode == -1) {
                        if(records.size()>0) {
                            records.clear();
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    @Override
    public void addRecord(ShowCheckingEvent event) {
        // Records are dropped while the setting hides them.
        if(displayMode == -1) return;
        if(event!=null) {
            // New events go in at index 0, so the list stays newest first.
            records.add(0, event);
            recordAdapter.notifyItemInserted(0);
            // When a seventh record arrives, the oldest one at index 6 is dropped.
            if(records.size() > 6) {
                ShowCheckingEvent removeEvent = records.get(6);
                records.remove(6);
            }
            recordList.scrollToPosition(0);
            // A full refresh follows, because the removal above is not reported on its own.
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes this class's expiry timer; the base class disposes its own clock timer.
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }

    @Override
    public int layoutId() {
        // Landscape layout holding the shared views and the record list.
        return R.layout.fragment_land_video_new;
    }
}
