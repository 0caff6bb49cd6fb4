/*
 * Edit form for a device's connection settings held in a CfgDarkEyes: name, IP, port, stream type,
 * user name and password. The constructor inflates the form through initView, then fillData copies
 * the given object into the fields and keeps it as the result. show2 wraps the form in a large
 * CommonDialog whose buttons call back into this object. On confirm the fields are validated in
 * order and, only when all pass, written back into that same object, which is handed to the
 * callback.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrovo.app.BaseApplication;
import com.google.common.base.Strings;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.RegexUtils;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

public class DarkEyesDialog extends BaseDialog<CfgDarkEyes> {

    private View contentView;
    private EditText deviceNameEdit, ipEdit, portEdit, usernameEdit, pwdEdit;
    private TextView streamTypeText;
    private CommonDialog dialog;
    private String tag = DarkEyesDialog.class.getSimpleName();

    public DarkEyesDialog(Context context, CfgDarkEyes result, ResultCallback<CfgDarkEyes> callback) {
        super(context, callback);
        fillData(result);
    }

    @Override
    protected void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_darkeyes, null);
        deviceNameEdit = (EditText) contentView.findViewById(R.id.et_device_name);
        ipEdit = (EditText) contentView.findViewById(R.id.et_darkeyes_ip);
        portEdit = (EditText) contentView.findViewById(R.id.et_darkeyes_port);
        usernameEdit = (EditText) contentView.findViewById(R.id.et_darkeyes_username);
        pwdEdit = (EditText) contentView.findViewById(R.id.et_darkeyes_pwd);
        streamTypeText = (TextView) contentView.findViewById(R.id.et_steam_type);
        // Tapping the stream-type text toggles between the main and sub labels; any other text,
        // such as an empty field, switches to main.
        streamTypeText.setOnClickListener(v -> {
            if (streamTypeText.getText().toString().trim().equals(BaseApplication.getInstance().getString(R.string.steam_type_main))) {
                streamTypeText.setText(BaseApplication.getInstance().getText(R.string.steam_type_sub));
            } else {
                streamTypeText.setText(BaseApplication.getInstance().getText(R.string.steam_type_main));
            }
        });
        // Each cursor is placed at the end of any text already present. The fields are still empty
        // at this point, because fillData runs only after initView.
        deviceNameEdit.setSelection(deviceNameEdit.length());
        ipEdit.setSelection(ipEdit.length());
        portEdit.setSelection(portEdit.length());
        usernameEdit.setSelection(usernameEdit.length());
        pwdEdit.setSelection(pwdEdit.length());

        // The explicit D-pad order runs name, IP, port, stream type, user name, password. Moving
        // up or left from the user name goes to the port, not to the stream type.
        deviceNameEdit.setNextFocusDownId(R.id.et_darkeyes_ip);
        deviceNameEdit.setNextFocusRightId(R.id.et_darkeyes_ip);

        ipEdit.setNextFocusDownId(R.id.et_darkeyes_port);
        ipEdit.setNextFocusRightId(R.id.et_darkeyes_port);
        ipEdit.setNextFocusUpId(R.id.et_device_name);
        ipEdit.setNextFocusLeftId(R.id.et_device_name);

        portEdit.setNextFocusDownId(R.id.et_steam_type);
        portEdit.setNextFocusRightId(R.id.et_steam_type);
        portEdit.setNextFocusUpId(R.id.et_darkeyes_ip);
        portEdit.setNextFocusLeftId(R.id.et_darkeyes_ip);

        streamTypeText.setNextFocusDownId(R.id.et_darkeyes_username);
        streamTypeText.setNextFocusRightId(R.id.et_darkeyes_username);
        streamTypeText.setNextFocusUpId(R.id.et_darkeyes_port);
        streamTypeText.setNextFocusLeftId(R.id.et_darkeyes_port);

        usernameEdit.setNextFocusDownId(R.id.et_darkeyes_pwd);
        usernameEdit.setNextFocusRightId(R.id.et_darkeyes_pwd);
        usernameEdit.setNextFocusUpId(R.id.et_darkeyes_port);
        usernameEdit.setNextFocusLeftId(R.id.et_darkeyes_port);

        pwdEdit.setNextFocusUpId(R.id.et_darkeyes_username);
        pwdEdit.setNextFocusLeftId(R.id.et_darkeyes_username);
    }

    protected void fillData(CfgDarkEyes darkEyes) {
        //save the darkeyes info
        this.result = darkEyes;

        String deviceName = darkEyes.getDeviceName();
        String device_ip = darkEyes.getDeviceIp();
        int port = darkEyes.getDevicePort();
        String username = darkEyes.getUserName();
        String pwd = darkEyes.getUserPwd();
        // The five text fields are filled only when the name or the IP is known, so a blank config
        // shows no port at all rather than a number. The stream type is set in every case.
        if (deviceName != null || device_ip != null) {
            deviceNameEdit.setText(deviceName);
            ipEdit.setText(device_ip);
            portEdit.setText("" + port);
            usernameEdit.setText(username);
            try {
                pwdEdit.setText(Strings.nullToEmpty(pwd));
            } catch (Exception e) {
                Logger2.d(tag, "Exception", e);
                pwdEdit.setHint(R.string.tips_failed_to_decryption);
                pwdEdit.setHintTextColor(Color.RED);
            }
        }
        // Stream type 0 is shown as main and every other value as sub; onPositiveClick maps the
        // labels back to 0 and 1.
        if (darkEyes.getStreamType() == 0) {
            streamTypeText.setText(BaseApplication.getInstance().getText(R.string.steam_type_main));
        } else {
            streamTypeText.setText(BaseApplication.getInstance().getText(R.string.steam_type_sub));
        }
    }

    @Override
    public void show2(FragmentManager manager, String tag) {
        // The tag serves as both the dialog title and the fragment tag. This object listens to
        // both buttons, so taps reach BaseDialog.onClick.
        dialog = new CommonDialog.DialogBuilder().setTitle(tag).setCustomView(contentView).setSureButton(context.getResources().getString(R.string.confirm), this)
                .setCancelButton(context.getResources().getString(R.string.cancel), this).setLayoutId(R.layout.custom_large_dialog).setCanceledOnTouchOutside(false)
                .build();
        dialog.show(manager, tag);
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog) {
        String deviceName = deviceNameEdit.getText().toString();
        String ip = ipEdit.getText().toString().trim();
        String port_str = portEdit.getText().toString().trim();
        String username = usernameEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();

        // Checks run in this order and stop at the first failure: name, IP, port, user name,
        // password. Each failure clears that field through showError. The name is trimmed only for
        // this check and is saved as typed.
        if (Strings.isNullOrEmpty(deviceName) || Strings.isNullOrEmpty(deviceName.trim())) {
            showError(deviceNameEdit, R.string.name_can_not_be_null);
        } else if (RegexUtils.containsBlockedKeyword(deviceName)) {
            showError(deviceNameEdit, R.string.name_contain_special_symbol);
        } else if (Strings.isNullOrEmpty(ip) || !RegexUtils.isIpAddress(ip)) {
            showError(ipEdit, R.string.ip_error);
        } else {
            // Stream type is written to result before the port, user and password checks, so it
            // stays changed even if one of those checks then fails.
            if (streamTypeText.getText().toString().trim().equals(BaseApplication.getInstance().getString(R.string.steam_type_main))) {
                result.setStreamType(0);
            } else {
                result.setStreamType(1);
            }
            if (Strings.isNullOrEmpty(port_str)) {
                showError(portEdit, R.string.tips_enter_port);
            } else if (Integer.parseInt(port_str) <= 0 || Integer.parseInt(port_str) > 65535) {
                showError(portEdit, R.string.port_error);
            } else {
                int port = Integer.parseInt(port_str);
                if (Strings.isNullOrEmpty(username) || Strings.isNullOrEmpty(username.trim())) {
                    showError(usernameEdit, R.string.name_can_not_be_null);
                } else if (RegexUtils.containsBlockedKeyword(username)) {
                    showError(usernameEdit, R.string.name_contain_special_symbol);
                } else {
                    if (Strings.isNullOrEmpty(pwd) || Strings.isNullOrEmpty(pwd.trim())) {
                        showError(pwdEdit, R.string.tips_enter_pwd);
                    } else if (RegexUtils.containsBlockedKeyword(pwd)) {
                        showError(pwdEdit, R.string.pwd_contain_special_symbol);
                    } else {
                        // The object passed to the constructor is updated in place, so the
                        // caller's instance holds the new values.
                        result.setDeviceName(deviceName);
                        result.setDeviceIp(ip);
                        result.setDevicePort(port);
                        result.setUserName(username);
                        // If the password setter throws, the other fields have already been
                        // written, focus returns to the password field, and the callback is not
                        // called.
                        try {
                            result.setUserPwd(pwd);
                        } catch (Exception e) {
                            Logger2.d(tag, "Exception", e);
                            pwdEdit.setFocusable(true);
                            pwdEdit.requestFocus();
                            return;
                        }
                        // With a callback the dialog stays open and closing it is left to the
                        // callback; without one, confirming just dismisses it.
                        if (callback != null) {
                            callback.onConfirm(dialog, result);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Clearing the text is what makes the red hint visible; the value that was typed is lost, so
     * the user has to enter it again.
     */
    public void showError(EditText view, int msg) {
        view.setText("");
        view.setHint(msg);
        view.setHintTextColor(Color.RED);
        view.setFocusable(true);
        view.requestFocus();
    }
}
