/*
 * Binds landscape check records (ShowCheckingEvent) to rows that show the name, the time and a
 * pass or fail icon. onCreateViewHolder and onBindViewHolder delegate to newViewHolder and
 * bindItemView.
 */
package com.melrovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovo.entity.ShowCheckingEvent;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base.BaseAdapter;

import java.util.List;

/**
 * 横屏记录页面
 */
public class LandRecordAdapter extends BaseAdapter<ShowCheckingEvent, RecyclerView.ViewHolder> {

    public LandRecordAdapter(Context context, List<ShowCheckingEvent> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only ever creates LandRecordViewHolder.
        bindItemView((LandRecordViewHolder) holder, position);
    }

    public LandRecordViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_land_video_record, parent, false);
        return new LandRecordViewHolder(view);
    }

    public void bindItemView(LandRecordViewHolder holder, int position) {
        ShowCheckingEvent event = items.get(position);
        holder.nameView.setText(event.getName());
        holder.timeView.setText(event.getTime());
        // Both branches set the icon, so a recycled row never keeps the previous event's result.
        if(event.isPass()){
            holder.resultView.setImageResource(R.mipmap.icon_port_video_item_success);
        }else{
            holder.resultView.setImageResource(R.mipmap.icon_port_video_item_fail);
        }
    }

    class LandRecordViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView timeView;
        ImageView resultView;

        public LandRecordViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            resultView = (ImageView) itemView.findViewById(R.id.iv_result);
        }
    }

}
