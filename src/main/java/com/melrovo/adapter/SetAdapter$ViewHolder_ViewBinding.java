/*
 * Assigns SetAdapter.ViewHolder's three views by id when ButterKnife.bind runs in the holder's
 * constructor, and clears them again on unbind.
 */
package com.melrovo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hikvision.hikdarkeyes.R;

public class SetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetAdapter.ViewHolder target;

  @UiThread
  public SetAdapter$ViewHolder_ViewBinding(SetAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fields can be cleared only once; a second unbind call throws.
    SetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.tvValue = null;
  }
}
