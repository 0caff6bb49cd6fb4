/*
 * Two-field form for a LogoConfig's main and sub logo names. initView inflates the fields and adds
 * watchers that cap each field at 30 bytes; the constructor then copies the config's names in. On
 * confirm, both trimmed names must be non-empty and pass RegexUtils.containsBlockedKeyword. The
 * names are then written into the same LogoConfig and passed to the callback, and the dialog is
 * dismissed.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.melrovo.entity.LogoConfig;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.RegexUtils;

public class LogoNameDialog extends BaseDialog<LogoConfig> {

    private View contentView;
    private EditText logoNameEdit;
    private EditText subLogoNameEdit;

    public LogoNameDialog(Context context, LogoConfig result, ResultCallback<LogoConfig> callback) {
        super(context, callback);
        fillData(result);
    }

    @Override
    protected void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_logo_name, null);
        logoNameEdit = (EditText) contentView.findViewById(R.id.et_logo_name);

        subLogoNameEdit = (EditText) contentView.findViewById(R.id.et_sub_logo);

        // The limit applies to the encoded bytes from getBytes(), which uses the platform default
        // charset, not to characters, so multi-byte characters fill it sooner.
        logoNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    String inputContent = charSequence.toString();
                    // Over the limit, the last character is dropped and the text is set again.
                    // That fires this watcher again, so trimming repeats until the text fits; for
                    // example, 31 one-byte characters become 30.
                    if (inputContent.getBytes().length > 30) {
                        inputContent = inputContent.substring(0, inputContent.length() - 1);
                        logoNameEdit.setText(inputContent);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After every change, including the trims made above, the cursor is moved to the
                // end of the text.
                logoNameEdit.setSelection(logoNameEdit.getText().toString().length());
            }
        });
        logoNameEdit.setHint(R.string.tips_enter_logo_name);
        subLogoNameEdit.setHint(R.string.tips_enter_sub_logo_name);

        // Applies the same 30-byte cap and cursor handling as the main name field.
        subLogoNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence != null) {
                    String inputContent = charSequence.toString();
                    if (inputContent.getBytes().length > 30) {
                        inputContent = inputContent.substring(0, inputContent.length() - 1);
                        subLogoNameEdit.setText(inputContent);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                subLogoNameEdit.setSelection(subLogoNameEdit.getText().toString().length());
            }
        });
    }

    protected void fillData(LogoConfig logoConfig) {
        //save the logo config
        this.result = logoConfig;

        String logoName = logoConfig.getLogoName();
        String subLogoName = logoConfig.getSubLogoName();
        // A null name leaves its field empty, so the hint set in initView shows.
        if (logoName != null) {
            logoNameEdit.setText(logoName);
        }
        if (subLogoName != null) {
            subLogoNameEdit.setText(subLogoName);
        }
    }

    @Override
    public void show2(FragmentManager manager, String tag) {
        // Uses the builder's default layout, not the large one; the tag becomes both the title and
        // the fragment tag.
        CommonDialog dialog = new CommonDialog.DialogBuilder().setCustomView(contentView).setTitle(tag)
                .setSureButton(context.getResources().getString(R.string.confirm), this)
                .setCancelButton(context.getResources().getString(R.string.cancel), this).setCanceledOnTouchOutside(false).build();
        dialog.show(manager, tag);
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog) {
        String logoName = logoNameEdit.getText().toString().trim();
        String subLogoName = subLogoNameEdit.getText().toString().trim();
        // Both names are checked for emptiness before the keyword checks, so an empty sub name is
        // reported even when the main name contains a blocked keyword.
        if (logoName == null || "".equals(logoName)) {
            showError(logoNameEdit, R.string.tips_logo_name_cannot_empty);
        } else if (subLogoName == null || "".equals(subLogoName)) {
            showError(subLogoNameEdit, R.string.tips_sub_logo_name_cannot_empty);
        } else if (RegexUtils.containsBlockedKeyword(logoName)) {
            showError(logoNameEdit, R.string.tips_logo_cannot_contain_special);
        } else if (RegexUtils.containsBlockedKeyword(subLogoName)) {
            showError(subLogoNameEdit, R.string.tips_logo_cannot_contain_special);
        } else {
            result.setLogoName(logoName);
            result.setSubLogoName(subLogoName);
            // Unlike DarkEyesDialog, this dismisses the dialog itself after the callback, whether
            // or not a callback is set.
            if (callback != null) {
                callback.onConfirm(dialog, result);
            }
            dialog.dismiss();
        }
    }

    /**
     * Empties the field so the red hint shows, then moves focus to it.
     */
    public void showError(EditText view, int msg) {
        view.setText("");
        view.setHint(msg);
        view.setHintTextColor(Color.RED);
        view.setFocusable(true);
        view.requestFocus();
    }
}
