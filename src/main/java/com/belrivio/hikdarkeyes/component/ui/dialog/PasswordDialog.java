/*
 * Single-field password prompt. initView limits the field to 16 characters and to input that
 * passes NonChineseFilter. On confirm, the trimmed text, if it is non-empty and free of blocked
 * keywords, is sent to the callback.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.RegexUtils;

public class PasswordDialog extends BaseDialog<String> {

    private View contentView;
    private EditText pwdEdit;
    private CommonDialog dialog;

    public PasswordDialog(Context context, String result, ResultCallback<String> callback) {
        super(context, callback);
    }

    @Override
    protected void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_one_edittext, null);
        pwdEdit = (EditText) contentView.findViewById(R.id.et_pwd);
        NonChineseFilter filter = new NonChineseFilter();
        // Filters run in array order, so the character check applies before the 16-character cap.
        pwdEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
    }

    @Override
    public void show2(FragmentManager manager, String tag) {
        dialog = new CommonDialog.DialogBuilder()
                .setCancelButton(context.getResources().getString(R.string.cancel), this)
                .setSureButton(context.getResources().getString(R.string.confirm), this)
                .setCanceledOnTouchOutside(false).setTitle(tag).setCustomView(contentView).build();
        dialog.show(manager, tag);
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog) {
        String ps = pwdEdit.getText().toString().trim();
        // A failure only sets a red hint and returns; unlike the other dialogs, the typed text is
        // not cleared.
        if (TextUtils.isEmpty(ps)) {
            pwdEdit.setHint(context.getString(R.string.tips_enter_pwd));
            pwdEdit.setHintTextColor(Color.RED);
            return;
        }

        if (RegexUtils.containsBlockedKeyword(ps)) {
            pwdEdit.setHint(context.getString(R.string.common_cannot_contain_special_character));
            pwdEdit.setHintTextColor(Color.RED);
            return;
        }
        // Confirming does not dismiss the dialog here; the callback receives it and decides when
        // to close it.
        if (callback != null) {
            callback.onConfirm(dialog, ps);
        }
    }
}
