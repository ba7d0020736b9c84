/*
 * Checks the "my" tab for a user whose identity was submitted before the main screen starts. The
 * tab shows the phone and the certified icon, and each menu row opens its screen, checked by one
 * text that screen shows. The menu loop goes back after each entry so that the next label is
 * tapped on the tab again.
 */
package com.quaterio.integral.ui.main.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.R;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.about.AboutActivity;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.mysign.MySignActivity;
import com.quaterio.integral.ui.personal.PersonActivity;
import com.quaterio.integral.ui.safe.SafeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    @Test
    public void showsPhoneAndCertificationAndOpensEachMenuEntry() {
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000040", "Ann", "x"));
        // Submitting an identity before start makes the tab show the user as certified.
        ApiClient.getInstance().getApiService().submitIdentity("Ann", "110101199001011234", "f", "b").blockingFirst();
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The user the home tab fetched, as a login would have saved it.
        device.waitFor(() -> !APP.getInstance().getPrefs().getMobile().isEmpty());
        device.tap("我的");
        ImageView authIcon = device.current().findViewById(R.id.my_auth_icon);
        // The icon is set after a request, so the wait watches the drawable's resource id instead
        // of sleeping a fixed time.
        device.waitFor(() -> shadowOf(authIcon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_certified);
        assertTrue(device.shows("13800000040"));

        // Each row gives the label to tap, the activity expected, and a text that activity shows.
        // Two rows open the same about screen and are told apart by the text.
        Object[][] menu = {{"13800000040", PersonActivity.class, "个人信息"}, {"我的签名", MySignActivity.class, "点击设置签名"},
                {"安全", SafeActivity.class, "修改登录密码"}, {"建议与咨询", AboutActivity.class, "010-55501234"},
                {"关于我们", AboutActivity.class, "隐私协议"}};
        for (Object[] entry : menu) {
            device.tap((String) entry[0]);
            assertEquals(entry[1], device.current().getClass());
            assertTrue(device.screen(), device.shows((String) entry[2]));
            device.back();
        }
    }
}
