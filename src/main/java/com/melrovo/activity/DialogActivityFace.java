/*
 * Shows a stack of check-in cards in a PushViewGroup, one for each ShowCheckingEvent that arrives
 * in the launching intent or a later one. handleIntent drops an event whose file path matches the
 * previous one, applies the event's voice setting and passes it to addCheckingView, which builds a
 * card and tags it with the event. When PushViewGroup reports that a card was removed, removed()
 * forwards that card's event through VerifyService. The activity finishes once no cards remain.
 */
package com.melrovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melrovo.entity.EventMsg;
import com.melrovo.entity.ShowCheckingEvent;
import com.melrovo.service.VerifyService;
import com.melrovo.view.PushViewGroup;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.SpeechPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogActivityFace extends Activity implements  PushViewGroup.ViewRemovedListener{
    PushViewGroup pushView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_new);
        pushView = findViewById(R.id.pv_face);
        // Registers this activity so that removed() runs for each card PushViewGroup takes away.
        pushView.setViewListener(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug("DialogActivityFace onNewIntent");
        handleIntent(intent);
    }
    /**
     * File path of the last event shown. Only back-to-back repeats are caught, and the field is
     * cleared when the stack empties, so the same path can be shown again later.
     */
    private String lastFilePath;
    private void handleIntent(Intent intent) {
        ShowCheckingEvent showCheckingEvent = (ShowCheckingEvent) intent.getSerializableExtra("checking_in_event");
        if(lastFilePath != null && lastFilePath.equals(showCheckingEvent.getFilePath())) {
            Logger2.debug("DialogActivityFace remove repeat");
            return;
        }
        lastFilePath = showCheckingEvent.getFilePath();
        // The voice setting is global and follows the newest event, even while older cards are
        // still on screen.
        SpeechPlayer.setVoiceEnabled(showCheckingEvent.getVoiceBroadcast());
        addCheckingView(showCheckingEvent);
    }

    private void addCheckingView(ShowCheckingEvent showCheckingEvent) {
        if(pushView == null) return;
        View checkingView = LayoutInflater.from(this).inflate(R.layout.view_show_checking_event, null);
        CircleImageView civHead = checkingView.findViewById(R.id.civ_head);
        TextView tvName = checkingView.findViewById(R.id.tv_name);
        TextView tvTime = checkingView.findViewById(R.id.tv_time);
        TextView tvExtra = checkingView.findViewById(R.id.tv_extra);
        TextView tvWelcome = checkingView.findViewById(R.id.tv_welcome);
        // An empty path shows the default avatar directly; a non-empty path that fails to load
        // falls back to the same image through error().
        if (TextUtils.isEmpty(showCheckingEvent.getFilePath())) {
            Glide.with(ActivityTracker.getApplication())
                    .load(R.mipmap.ic_avatar_default)
                    .centerCrop()
                    .into(civHead);
        } else {
            Glide.with(ActivityTracker.getApplication())
                    .load(showCheckingEvent.getFilePath())
                    .centerCrop()
                    .error(R.mipmap.ic_avatar_default)
                    .into(civHead);
        }
        tvTime.setText(showCheckingEvent.getTime());
        tvName.setText(showCheckingEvent.getName());
        tvExtra.setText(showCheckingEvent.getOther());
        tvWelcome.setText(showCheckingEvent.getWelcomeSpeech());
        // The tag carries the event to removed(), which reads it back when the card leaves.
        checkingView.setTag(showCheckingEvent);
        Logger2.debug("DialogActivityFace addView");
        pushView.addView(checkingView);
    }

    @Override
    public void removed(View view) {
        ShowCheckingEvent checkingEvent = (ShowCheckingEvent) view.getTag();
        if(checkingEvent != null) {
            // Each removed card's event is sent on as received_checking_in_event;
            // PreviewActivity's handler passes events with that id to addRecord.
            VerifyService.sendToUi(new EventMsg<>("received_checking_in_event", checkingEvent));
        }
        // With the last card gone, the duplicate check is reset before the activity closes.
        if(pushView.getChildCount() == 0) {
            lastFilePath = null;
            finish();
        }
        Logger2.debug("DialogActivityFace removed");
    }

    /**
     * The body is empty, so the back key is ignored and the dialog closes only when its last card
     * is removed.
     */
    @Override
    public void onBackPressed() {
    }
}
