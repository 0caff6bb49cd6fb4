/*
 * Portrait preview that shows the newest records in a two-column grid that does not scroll, capped
 * at six. A timer that ticks every refreshInterval seconds re-reads the show-time setting. It
 * removes records shown longer than that many seconds, clears all of them when the setting is -1,
 * and keeps them when it is 0. addRecord re-reads the setting itself, so a change applies to the
 * next event without waiting for a tick.
 */
package com.melrovo.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.melrovo.adapter.PortRecordAdapter;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.entity.ShowCheckingEvent;
import com.hikvision.hikdarkeyes.R;

import java.util.concurrent.TimeUnit;

/**
 * 竖屏的视频播放的一些更新
 */
public class PortVideoFragment extends BaseVideoFragment {

    private PortRecordAdapter recordAdapter;
    private Disposable refreshSubscription;

    @Override
    public void initRecordList() {
        // Two columns, with scrolling off, so the six records fill at most three rows.
        recordList.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recordAdapter = new PortRecordAdapter(getActivity(), records);
        recordList.setItemAnimator(new DefaultItemAnimator());
        recordList.setAdapter(recordAdapter);
        // Ticks are moved onto the main thread before records and the adapter are changed.
        refreshSubscription = Observable.interval(refreshInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    displayMode = AppSettings.getInstance().getEventShowTime();
                    // -1: 不显示记录, 0: 不自动清除
                    if(displayMode != -1 && displayMode != 0) {
                        // Iterates from the end so that removals do not skip entries. For example,
                        // with displayMode 10, a record is removed once 10000 ms have passed since
                        // its start-show time.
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
        // Reads the current setting, so a switch to -1 stops new records right away.
        displayMode = AppSettings.getInstance().getEventShowTime();
        if(displayMode == -1) return;
        records.add(0, event);
        // The adapter is null until initRecordList runs. The record is still stored and appears
        // once the adapter is created over the same list.
        if (recordAdapter != null) {
            recordAdapter.notifyItemInserted(0);
        }
        // Keeps at most six records by dropping the oldest one at index 6.
        if (records.size() > 6) {
            ShowCheckingEvent removeEvent = records.get(6);
            records.remove(6);
        }
        // Scrolls to the newest record and redraws everything, because the trim above was not
        // reported to the adapter.
        if (recordAdapter != null) {
            recordList.scrollToPosition(0);
            recordAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes this class's own expiry timer; the base class's timer is a separate field.
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }

    @Override
    public int layoutId() {
        // Portrait layout that must provide the ids the base class looks up.
        return R.layout.fragment_port_video_new;
    }
}
