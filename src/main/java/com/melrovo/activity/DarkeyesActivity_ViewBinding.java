/*
 * Connects DarkeyesActivity's annotated fields and click handlers to views in the inflated layout,
 * and unbind undoes that. The constructor looks up each view and assigns the activity field. For
 * the three clickable views it also installs a listener that calls the matching handler, and keeps
 * the view so unbind can remove that listener later. Once unbind has cleared everything, a second
 * call throws.
 */
package com.melrovo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hikvision.hikdarkeyes.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DarkeyesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    private DarkeyesActivity target;

    private View viewTvAdd;
    private View viewIvBack;
    private View viewTvAddSdk;

    @UiThread
    public DarkeyesActivity_ViewBinding(DarkeyesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, so a missing view fails at bind
        // time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // iv_back and tv_add both route to onViewClicked, which tells them apart by view id; the
        // debouncing listener filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSmrvDarkeyes = Utils.findRequiredViewAsType(source, R.id.smrv_darkeyes, "field 'mSmrvDarkeyes'", SwipeMenuRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd= Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked((p0));
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add_sdk, "field 'mTvAddSdk' and method 'addSdk'");
        target.mTvAddSdk= Utils.castView(view, R.id.tv_add_sdk, "field 'mTvAddSdk'", TextView.class);
        viewTvAddSdk = view;
        // tv_add_sdk calls addSdk directly without passing the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addSdk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DarkeyesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSmrvDarkeyes = null;
        target.mTvAdd = null;
        target.mTvAddSdk = null;

        // Listeners are removed from the saved views so those views stop referencing the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvAddSdk.setOnClickListener(null);
        viewTvAddSdk = null;
    }
}
