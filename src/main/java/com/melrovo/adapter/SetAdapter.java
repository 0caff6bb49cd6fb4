/*
 * Renders SettingItem rows (icon, name and value) for the settings grid and reports taps and long
 * presses, with the holder's adapter position, to the listener held by BaseAdapter. The views are
 * looked up through ButterKnife, which finds SetAdapter$ViewHolder_ViewBinding by the nested class
 * name.
 */
package com.melrovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base.BaseAdapter;
import com.belrivio.hikdarkeyes.modules.setting.data.bean.SettingItem;

import java.util.List;

/**
 * 系统设置List Adapter 适配器
 */
public class SetAdapter extends BaseAdapter<SettingItem,RecyclerView.ViewHolder> {

    public SetAdapter(Context context, List<SettingItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_set, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        // The row's position is stored as the view's tag and is rewritten on every bind, so it
        // stays correct as rows are recycled.
        holder.itemView.setTag(position);
        holder.imageView.setImageResource(item.getImageId());
        holder.tvName.setText(item.getName());
        // Only non-empty values are written. Null or empty ones clear tvValue.
        if (!TextUtils.isEmpty(item.getValue())) {
            holder.tvValue.setText(item.getValue());
        } else {
            holder.tvValue.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * These fields must not be private, so that the binding class can assign them.
         */
        @BindView(R.id.iv_name)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and it is passed on without a check.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(view, getAdapterPosition());
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    }
}
