/*
 * Connects SettingActivity's ButterKnife fields and click handlers to views in the inflated
 * layout, and removes those connections again in unbind.
 */
package com.melrovo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hikvision.hikdarkeyes.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View clickCloseView;

  private View finishView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RecyclerView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'click'");
    clickCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'finishApp'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can run only once: a second call throws because target has already been set to null.
    // The click listeners are removed so the views no longer reference the activity.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSet = null;
    target.tv_version = null;

    clickCloseView.setOnClickListener(null);
    clickCloseView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
