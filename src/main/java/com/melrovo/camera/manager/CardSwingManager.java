/*
 * Connects the card reader to a single ResultCallback set by the caller. startSwingCard registers
 * swingCallback with InfoUtilApi at most once per start and stop cycle, and stopSwingCard
 * unregisters it. Both run as tasks on the card executor and share the swinging flag. Each card
 * read is trimmed to the part after its last colon, timestamped and delivered on the card
 * executor.
 */
package com.melrovo.camera.manager;

import com.melrovo.api.ResultCallback;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.entity.BaseResultData;
import com.melrovo.entity.CardEventBackData;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.util.InfoUtilApi;
import com.belrivio.hikdarkeyes.component.base2.DateUtils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

public class CardSwingManager {
    /**
     * True while swingCallback is registered with InfoUtilApi; it is read and written only inside
     * card executor tasks.
     */
    private Boolean swinging;


    public void setCallback(ResultCallback<CardEventBackData> callback) {
        this.callback = callback;
    }

    private ResultCallback<CardEventBackData> callback;
    /**
     * Card reads arrive here and are dropped when no callback has been set.
     */
    private SwingCardCallback swingCallback = new SwingCardCallback.Stub() {

        @Override
        public void getInfo(String s) {
            Logger2.verbose("received cardNo " + s);
            if (callback != null) {
                // For example, "X:Y:1234" becomes "1234", and a number without a colon is used
                // unchanged.
                String cardNo = s;
                // 卡号带前缀时只取最后一段
                if (cardNo.contains(":")) {
                    String[] s1 = cardNo.split(":");
                    cardNo = s1[s1.length - 1];
                }
                // The timestamp is taken when the read arrives, before the result is handed to the
                // executor.
                CardEventBackData cardEventBackData = new CardEventBackData(cardNo, DateUtils.formatNow(System.currentTimeMillis()));
                // The callback is captured now, so a later setCallback does not change where this
                // queued result goes.
                final ResultCallback<CardEventBackData> target = callback;
                ThreadPoolManager.getInstance().getCardExecutor().execute(() -> {
                    target.onResult(new BaseResultData<>(cardEventBackData));
                });
            }
        }
    };

    private CardSwingManager() {
        swinging = false;
    }

    private static final class Holder {
        private static final CardSwingManager instance = new CardSwingManager();
    }

    public void startSwingCard(ResultCallback resultCallback) {
        ThreadPoolManager.getInstance().getCardExecutor().execute(() -> {
            // This guard stops a repeated start from registering twice, yet the caller is still
            // told true.
            if (!swinging) {
                InfoUtilApi.swingCard(swingCallback);
                swinging = true;
            }
            if (resultCallback != null) {
                resultCallback.onResult(new BaseResultData<>(true));
            }
        });
    }

    /**
     * Runs on the card executor after any pending start and clears the flag, so the next
     * startSwingCard() registers again.
     */
    public void stopSwingCard() {
        ThreadPoolManager.getInstance().getCardExecutor().execute(() -> {
            if (swingCallback != null) {
                swinging = false;
                InfoUtilApi.unregisterSwingCard(swingCallback);
            }
        });
    }

    public static CardSwingManager getInstance() {
        return Holder.instance;
    }
}
