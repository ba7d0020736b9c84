/*
 * Checks the main screen's tab bar, its double-back exit, its handling of a document shared from
 * another app, and its reaction to a token the server rejects. Each test saves a token in prefs
 * before starting. open reuses the caller's intent, so any action and data reach MainActivity with
 * only the target class set.
 */
package com.quaterio.integral.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();
    private final Context app = RuntimeEnvironment.getApplication();

    private void open(Intent intent, String token) {
        APP.getInstance().getPrefs().setToken(token);
        device.start(MainActivity.class, intent.setClass(app, MainActivity.class));
    }

    @Test
    public void tabsSwitchAndSecondBackWithinTwoSecondsExits() {
        open(new Intent(), rule.server.addUser("13800000020", "Ann", "x"));
        assertTrue(device.screen(), device.shows("待我签约"));
        device.tap("我的");
        assertTrue(device.shows("关于我们"));
        assertFalse(device.shows("待我签约"));
        device.tap("发起签约");
        assertTrue(device.shows("草稿箱"));
        device.tap("首页");
        assertTrue(device.shows("待我签约"));

        // The first back only shows a toast and keeps the screen open; a second back inside two
        // seconds finishes it. No time is passed between the two, so both fall within that window.
        device.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(device.current().isFinishing());
        device.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(device.current().isFinishing());
    }

    @Test
    public void documentOpenedFromAnotherAppLandsOnAddTab() throws Exception {
        // Writes a four-byte file under Download and shares it through the app's FileProvider URI,
        // the way another app would hand a document over.
        File doc = new File(Environment.getExternalStorageDirectory(), "Download/offer.docx");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), new byte[]{'P', 'K', 3, 4});
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", doc);
        open(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/msword"), rule.server.addUser("13800000021", "Ann", "x"));

        // The shared document opens the add tab, where the contract name field waits to be filled.
        assertTrue(device.screen(), device.shows("草稿箱"));
        assertTrue(device.shows("请输入合同名称"));
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        // "expired" is not a token the server issued, so the screen's first request is refused.
        // The app then clears the token and goes to login with the server's message.
        open(new Intent(), "expired");
        device.waitFor(() -> device.current() instanceof LoginActivity);
        assertEquals("用户未登录或登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("", APP.getInstance().getPrefs().getToken());
        // The first back closes the agreement dialog; the two after it leave the app.
        device.back();
        device.back();
        device.back();
        // No current activity means no screen is left open.
        assertNull(device.current());
    }
}
