/*
 * Lets the user pick an automatic storage size or enter one in GB, backed by AppSettings'
 * FocSignInStorageSize, where 0 means automatic. The constructor inflates the views through
 * initView, then setupModes checks the radio button that matches the stored size and shows its
 * hints. On confirm the choice is saved to AppSettings, and a display string such as "12GB" or the
 * set_auto text goes to the callback.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melrovo.camera.manager.AppSettings;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.ui.ToastUtils;

public class StorageModeDialog extends BaseDialog<String> {

    private View contentView;
    private RadioGroup modeGroup;
    private TextView defineHintText;
    private TextView autoHintText;
    private TextView unitText;
    private EditText storageSizeEdit;
    private LinearLayout autoHintLayout, defineHintLayout, spaceLayout;

    public StorageModeDialog(Context context, ResultCallback<String> callback) {
        super(context, callback);
        setupModes();
    }

    @Override
    protected void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_storage_mode, null);
        modeGroup = (RadioGroup) contentView.findViewById(R.id.rg_mode);
        autoHintLayout = (LinearLayout) contentView.findViewById(R.id.ll_auto_hint);
        defineHintLayout = (LinearLayout) contentView.findViewById(R.id.ll_define_hint);
        spaceLayout = (LinearLayout) contentView.findViewById(R.id.ll_space);

        autoHintText = (TextView) contentView.findViewById(R.id.tv_storage_hint0);
        defineHintText = (TextView) contentView.findViewById(R.id.tv_storage_hint);
        unitText = (TextView) contentView.findViewById(R.id.tv_gb);

        storageSizeEdit = (EditText) contentView.findViewById(R.id.et_storage_size);

        // Starts with nothing checked; setupModes runs right after this in the constructor and
        // selects the stored mode.
        modeGroup.clearCheck();
    }

    protected void setupModes() {
        // A stored size of 0 stands for automatic mode, and any other value is a size the user
        // defined.
        boolean isAutoMode = AppSettings.getInstance().getFocSignInStorageSize() == 0;
        if (isAutoMode) {
            modeGroup.check(R.id.rb_auto);
            contentView.findViewById(R.id.rb_auto).requestFocus();
            updateHint(true);
        } else {
            modeGroup.check(R.id.rb_define);
            contentView.findViewById(R.id.rb_define).requestFocus();
            updateHint(false);
        }

        // The listener is attached only after the initial check, so that first selection updates
        // the hints just once, through the direct call above.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_auto) {
                    updateHint(true);
                } else {
                    updateHint(false);
                }
            }
        });
    }

    private void updateHint(boolean isAuto) {
        // The storage ratio is the upper limit for a custom size. It is shown with two decimals;
        // for example, 12.5 becomes "12.50G。".
        float storageSize = (float) AppSettings.getInstance().getStorageRatio();
        if (isAuto) {
            // The panels are made INVISIBLE rather than GONE, so they keep their space and the
            // dialog keeps its size when the mode switches.
            defineHintLayout.setVisibility(View.INVISIBLE);
            autoHintLayout.setVisibility(View.VISIBLE);
            spaceLayout.setVisibility(View.INVISIBLE);
            unitText.setVisibility(View.INVISIBLE);

            autoHintText.setText(context.getResources().getString(R.string.dialog_text_hint1) + String.format("%.2f", storageSize) + "G。");
        } else {
            autoHintLayout.setVisibility(View.INVISIBLE);
            defineHintLayout.setVisibility(View.VISIBLE);
            spaceLayout.setVisibility(View.VISIBLE);
            unitText.setVisibility(View.VISIBLE);
            defineHintText.setText(context.getResources().getString(R.string.dialog_text_hint0) + String.format("%.2f", storageSize) + "G。");
            int size = AppSettings.getInstance().getFocSignInStorageSize();
            // A saved custom size is put into the field with the cursor at its end; a stored 0
            // leaves whatever the field already holds.
            if (size != 0) {
                storageSizeEdit.setText(String.valueOf(size));
                storageSizeEdit.setSelection(storageSizeEdit.length());
            }
        }
    }

    @Override
    public void show2(FragmentManager manager, String tag) {
        // The built fragment is not kept, but its clicks still reach this object through the
        // listeners given to the builder.
        new CommonDialog.DialogBuilder()
                .setCustomView(contentView)
                .setTitle(tag)
                .setCancelButton(context.getResources().getString(R.string.cancel), this)
                .setSureButton(context.getResources().getString(R.string.confirm), this)
                .setCanceledOnTouchOutside(false).build().show(manager, tag);
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog) {
        int checkedId = modeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_auto) {
            // Choosing auto stores 0 at once, before the callback runs.
            result = context.getResources().getString(R.string.set_auto);
            AppSettings.getInstance().setFocSignInStorageSize(0);
        } else if (checkedId == R.id.rb_define) {
            String size = storageSizeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(size)) {
                ToastUtils.show(context.getString(R.string.input_storage_size));
                return;
            }
            int input_size = Integer.valueOf(size);
            // A custom size must be from 1 up to the storage ratio. With a ratio of 12.5, 12 is
            // accepted, while 13 or 0 are rejected with a toast and the dialog stays open.
            if (!(input_size <= AppSettings.getInstance().getStorageRatio()) || input_size <= 0) {
                ToastUtils.show(context.getString(R.string.input_storage_size_erro));
                return;
            }
            AppSettings.getInstance().setFocSignInStorageSize(input_size);
            // result becomes the trimmed input plus "GB", for example "12GB". If neither button is
            // checked, result keeps its previous value.
            result = size + "GB";
        }

        // With a callback the dialog stays open for the callback to close; without one, it is
        // dismissed here.
        if (callback != null) {
            callback.onConfirm(dialog, result);
        } else {
            dialog.dismiss();
        }
    }
}
