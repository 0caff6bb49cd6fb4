package com.melrovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hikvision.hikdarkeyes.R;
import com.hikvision.hikdarkeyes.console.Device;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.communicate.aidl.MsgEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsMenuTest {

    @Test
    public void everyRowAndButtonDoesItsPart() {
        Device device = Device.activated(new PrintStream(new ByteArrayOutputStream(), true));
        device.tap("tvSetting");
        assertEquals(SettingActivity.class, device.top().getClass());
        assertEquals("V1.1.4 build 20200303", ((TextView) device.view("tv_version")).getText().toString());

        device.tap("rl_set", 0);
        assertEquals(DarkeyesActivity.class, device.top().getClass());
        device.keyBack();
        device.keyBack();
        device.waitSeconds(1);

        device.tap("rl_set", 1);
        device.type("et_logo_name", "");
        device.tap("tv_sure");
        EditText logo = (EditText) device.view("et_logo_name");
        assertEquals(device.app.getString(R.string.tips_logo_name_cannot_empty), logo.getHint().toString());
        device.type("et_logo_name", "Lobby");
        device.tap("tv_sure");
        assertEquals("Lobby", AppSettings.getInstance().getLogoConfig().getLogoName());

        device.waitSeconds(1);
        device.tap("rl_set", 2);
        ((RadioButton) device.view("rb_auto")).setChecked(true);
        device.tap("tv_sure");
        assertEquals(0, AppSettings.getInstance().getFocSignInStorageSize());

        device.waitSeconds(1);
        device.tap("rl_set", 3);
        boolean asked = false;
        for (MsgEvent event : device.communicate.received()) {
            asked |= "REG_DIALOG".equals(event.getMessageHeader().getMsgType());
        }
        assertTrue(asked);

        device.waitSeconds(1);
        device.tap("rl_set", 1);
        device.recreate();
        assertEquals(SettingActivity.class, device.top().getClass());
        assertTrue(device.top().getFragmentManager().getFragments().isEmpty());

        device.tap("rl_close");
        assertEquals(PreviewActivity.class, device.top().getClass());
        device.tap("tvSetting");
        device.tap("rl_finish");
        assertTrue(device.exited());
    }
}
