/*
 * Binds portrait check records to rows with a circular avatar, the name, the time, an extra line
 * from getOther, and a pass or fail icon. The avatar is loaded with Glide: the default avatar when
 * the event has no file path, otherwise the file itself, falling back to the default if loading
 * fails.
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

import com.bumptech.glide.Glide;
import com.melrovo.entity.ShowCheckingEvent;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base.BaseAdapter;
import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 竖屏记录页面
 */
public class PortRecordAdapter extends BaseAdapter<ShowCheckingEvent, RecyclerView.ViewHolder> {

    public PortRecordAdapter(Context context, List<ShowCheckingEvent> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only ever creates PortRecordViewHolder.
        bindItemView((PortRecordViewHolder) holder, position);
    }

    public PortRecordViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_port_video_record, parent, false);
        return new PortRecordViewHolder(view);
    }

    public void bindItemView(PortRecordViewHolder holder, int position) {
        ShowCheckingEvent event = items.get(position);
        holder.nameView.setText(event.getName());
        // 设置图片路径
        if(TextUtils.isEmpty(event.getFilePath())){
            // TextUtils.isEmpty treats null and "" the same way, so both show the default avatar
            // scaled with fitCenter. Loading with the application context ties the request to the
            // application's lifecycle rather than to an activity's.
            Glide.with(ActivityTracker.getApplication())
                    .load(R.mipmap.ic_avatar_default)
                    .fitCenter()
                    .into(holder.avatarView);
        }else{
            // The error image makes a missing or unreadable file show the default avatar instead
            // of leaving an old image in a recycled row.
            Glide.with(ActivityTracker.getApplication())
                    .load(event.getFilePath())
                    .centerCrop()   //根据窗口等比例调整大小，截取图片的中间一部分
                    .error(R.mipmap.ic_avatar_default)
                    .into(holder.avatarView);

        }

        String time = event.getTime();
        // getOther fills the extra line; a null value shows as empty text.
        String onDutyNo = event.getOther();
        holder.alarmTimeView.setText(time);
        holder.extraView.setText(onDutyNo);
        // Both branches set the icon, so a recycled row never keeps the previous result.
        if(event.isPass()){
            holder.resultView.setImageResource(R.mipmap.icon_port_video_item_success);
        }else{
            holder.resultView.setImageResource(R.mipmap.icon_port_video_item_fail);
        }
    }

    class PortRecordViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        ImageView resultView;
        TextView nameView;
        TextView alarmTimeView;
        TextView extraView;


        public PortRecordViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.civ_head);
            resultView = (ImageView) itemView.findViewById(R.id.iv_result);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            alarmTimeView = (TextView) itemView.findViewById(R.id.tv_alarm_time);
            extraView = (TextView) itemView.findViewById(R.id.tv_extra);
        }
    }

}
