/*
 * Lists CfgDarkEyes devices, one row each, showing the device name, an icon that is highlighted
 * for the camera at AppSettings' preview index, and the IP address for non-SDK cameras. footerMode
 * controls an optional footer slot: when it is on, one extra position after the data is reported
 * as view type 1 and left unbound. Row taps pass through a double-click filter and then go to
 * BaseAdapter's item click listener with the adapter position.
 */
package com.melrovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovo.camera.manager.AppSettings;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base.BaseAdapter;
import com.belrivio.hikdarkeyes.component.base2.DoubleClickFilter;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

import java.util.List;

public class DarkeyesAdapter extends BaseAdapter<CfgDarkEyes, RecyclerView.ViewHolder> {

    /**
     * With 0, the count equals the list size. With 1, the count is size + 1; for example, 3
     * devices give 4 positions, and the last one is the footer.
     */
    private int footerMode = 0; // 0表示没有尾部，1表示有尾部

    public DarkeyesAdapter(Context context, List<CfgDarkEyes> items) {
        super(context, items);
    }

    /**
     * 有footer的情况下，最后一条为footer item，不要做显示
     */
    @Override
    public int getItemCount() {
        if (footerMode == 0) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (footerMode == 0) {
            return 0;
        }
        // Only the last position gets type 1, which marks the footer.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates item_darkeyes, so the footer row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_darkeyes, parent, false);
        return new DarkeyesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped, so items.get is never called with the index one past the
        // end of the list.
        if (getItemViewType(position) == 0 && holder instanceof DarkeyesViewHolder) {
            DarkeyesViewHolder viewHolder = (DarkeyesViewHolder) holder;
            CfgDarkEyes cfgDarkEyes = items.get(position);
            viewHolder.titleView.setText(cfgDarkEyes.getDeviceName());
            // The default icon is set before the selected check because holders are recycled and
            // may still show the selected icon.
            viewHolder.iconView.setImageResource(R.mipmap.icon_new_cb_darkeyes);
            if (position == AppSettings.getInstance().getPreviewCameraIndex()) {
                viewHolder.iconView.setImageResource(R.mipmap.icon_new_cb_darkeyes_selected);
            }
            if (!cfgDarkEyes.isSdkCamera()) {
                viewHolder.subtitleView.setText(cfgDarkEyes.getDeviceIp());
            } else {
                // The subtitle is cleared explicitly so a recycled row does not keep another
                // device's IP address.
                viewHolder.subtitleView.setText("");
            }
        }
    }

    class DarkeyesViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        TextView titleView;
        TextView subtitleView;
        ImageView iconView;

        public DarkeyesViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_selected);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (DoubleClickFilter.isFastDoubleClick(v)) {
                return;
            }
            if (itemClickListener != null) {
                // getAdapterPosition can be -1 while an update is pending, and it is passed on
                // without a check.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
