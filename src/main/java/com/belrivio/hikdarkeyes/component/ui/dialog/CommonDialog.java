/*
 * DialogFragment that shows a titled frame from a layout, places a caller-built content view
 * inside it, and shows up to two footer buttons. DialogBuilder copies its settings straight into
 * the fragment's fields, so they exist only in memory. onCreateView checks that they are there,
 * styles the window and calls bindViews, and onStart then sizes the window. A button tap goes to
 * onClick, which calls the matching DialogInterface.OnClickListener with this fragment as the
 * dialog, so a listener can dismiss it through DialogInterface.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.hikdarkeyes.R;

public class CommonDialog extends DialogFragment implements DialogInterface, View.OnClickListener {
    private String title;
    private String sureText;
    private DialogInterface.OnClickListener sureListener;
    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;
    private View customView;
    /**
     * Stays 0 unless build() copied a layout in; onCreateView reads 0 as an instance that was not
     * built by DialogBuilder.
     */
    private int layoutId;
    private boolean canceledOnTouchOutside = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // A dialog the system recreates (after a rotation, say) has none of DialogBuilder's
        // fields, so it closes instead of inflating layout 0.
        if (layoutId == 0) {
            setShowsDialog(false);
            dismiss();
            return null;
        }
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The no-title feature has to be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.dialogAnim);
        View view = inflater.inflate(layoutId, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = getActivity();
            WindowManager windowManager = activity.getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // This is done in onStart because the dialog window exists by then; WRAP_CONTENT
            // replaces the default window width so the window fits the inflated layout.
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The layout must contain tv_title, fl_content and ll_footer holding tv_cancle and tv_sure.
     * customView must be non-null; it is first removed from any parent it still has, so that
     * addView does not throw IllegalStateException.
     */
    protected void bindViews(View view) {
        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        FrameLayout contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
        LinearLayout footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);

        titleText.setText(title);
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        contentLayout.addView(customView);

        TextView cancelText = (TextView) footerLayout.findViewById(R.id.tv_cancle);
        TextView sureText = (TextView) footerLayout.findViewById(R.id.tv_sure);
        // D-pad focus forms a loop. The content moves to cancel in every direction, cancel goes up
        // or left back to the content and down or right to sure, and sure returns to cancel.
        customView.setNextFocusDownId(R.id.tv_cancle);
        customView.setNextFocusRightId(R.id.tv_cancle);
        customView.setNextFocusLeftId(R.id.tv_cancle);
        customView.setNextFocusUpId(R.id.tv_cancle);

        cancelText.setNextFocusUpId(R.id.fl_content);
        cancelText.setNextFocusLeftId(R.id.fl_content);
        cancelText.setNextFocusDownId(R.id.tv_sure);
        cancelText.setNextFocusRightId(R.id.tv_sure);

        sureText.setNextFocusDownId(R.id.tv_cancle);
        sureText.setNextFocusRightId(R.id.tv_cancle);
        sureText.setNextFocusLeftId(R.id.tv_cancle);
        sureText.setNextFocusUpId(R.id.tv_cancle);
        // A button whose text was never given is hidden with GONE, so a dialog built without
        // setCancelButton shows only the sure button.
        if (cancelText != null) {
            if (this.cancelText != null) {
                cancelText.setText(this.cancelText);
                cancelText.setOnClickListener(this);
            } else {
                cancelText.setVisibility(View.GONE);
            }
        }

        if (sureText != null) {
            if (this.sureText != null) {
                sureText.setText(this.sureText);
                sureText.setOnClickListener(this);
            } else {
                sureText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on the two footer views are reported as BUTTON_POSITIVE and BUTTON_NEGATIVE, the
        // constants BaseDialog.onClick switches on to pick its handler.
        switch (v.getId()) {
            case R.id.tv_sure:
                if (sureListener != null) {
                    sureListener.onClick(CommonDialog.this, BUTTON_POSITIVE);
                }
                break;
            case R.id.tv_cancle:
                if (cancelListener != null) {
                    cancelListener.onClick(CommonDialog.this, BUTTON_NEGATIVE);
                }
                break;
        }

    }

    @Override
    public void cancel() {

    }

    /**
     * Collects the dialog's settings. Every setter returns the builder for chaining, and build()
     * can be called more than once.
     */
    public static class DialogBuilder {
        private String title;
        private String sureText;
        private DialogInterface.OnClickListener sureListener;
        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;
        private View customView;
        /**
         * The defaults are the standard layout, cancelable by the back key, and not closed by
         * touches outside the window.
         */
        private int layoutId = R.layout.custom_dialog;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside;

        public DialogBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean outside) {
            this.canceledOnTouchOutside = outside;
            return this;
        }


        public DialogBuilder setSureButton(String text,
                                           DialogInterface.OnClickListener sureListener) {
            this.sureText = text;
            this.sureListener = sureListener;
            return this;
        }

        public DialogBuilder setCancelButton(String text,
                                             DialogInterface.OnClickListener cancelListener) {
            this.cancelText = text;
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Copies each builder value onto a new fragment. The listeners and customView are shared
         * by reference, so two fragments built from one builder use the same content view.
         */
        public CommonDialog build() {
            CommonDialog messageDialog = new CommonDialog();
            messageDialog.cancelText = cancelText;
            messageDialog.cancelListener = cancelListener;
            messageDialog.sureText = sureText;
            messageDialog.sureListener = sureListener;
            messageDialog.customView = customView;
            messageDialog.title = title;
            messageDialog.layoutId = layoutId;
            messageDialog.canceledOnTouchOutside = canceledOnTouchOutside;
            messageDialog.setCancelable(cancelable);
            return messageDialog;
        }
    }
}
