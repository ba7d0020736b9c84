/*
 * Reaches the signature pad the way a user does: home, then the "my" tab, then the signature row.
 * This walk runs in a @Before shared by both tests. One test draws a stroke, uses it and checks
 * the uploaded PNG by its pixels. The other shows that an empty or cleared pad is refused and
 * nothing is uploaded.
 */
package com.quaterio.integral.ui.mysign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.widget.SignView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.Digests;

@RunWith(RobolectricTestRunner.class)
public class MySignActivityTest {
    private static final String PHONE = "13800000070";
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    @Before
    public void openDrawingPad() {
        APP.getInstance().getPrefs().setToken(rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1")));
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.tap("我的");
        device.tap("我的签名");
        // With no signature saved yet, the screen shows this prompt, and tapping the prompt opens
        // the pad.
        assertTrue(device.screen(), device.shows("点击设置签名"));
        device.tap("点击设置签名");
        assertEquals(SigningActivity.class, device.current().getClass());
    }

    @Test
    public void drawnSignatureIsUploadedSavedAndShownBack() throws Exception {
        device.draw(device.first(SignView.class));
        device.tap("使用");
        // Waits until the pad has closed back to the signature screen and the prompt has been
        // replaced by the saved image.
        device.waitFor(() -> device.current() instanceof MySignActivity && !device.shows("点击设置签名"));
        assertTrue(rule.server.signatureUrl(PHONE).endsWith("sign.png"));
        // Fetches the uploaded file from the URL the server recorded, to check its pixels.
        byte[] png = Device.fetch(rule.server.signatureUrl(PHONE));
        Bitmap sign = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The stroke crossed the pad's middle from left to right; its corners stay clear.
        assertEquals(Color.BLACK, sign.getPixel(sign.getWidth() * 2 / 5, sign.getHeight() / 2));
        // A transparent corner shows the background was not painted in.
        assertEquals(Color.TRANSPARENT, sign.getPixel(0, 0));
    }

    @Test
    public void blankOrClearedPadIsRefused() {
        device.tap("使用");
        assertEquals("您没有签名", ShadowToast.getTextOfLatestToast());
        device.draw(device.first(SignView.class));
        device.tap("清除");
        // Both refusals show the same text, so the history is cleared to make sure the check reads
        // a toast from this second tap.
        ShadowToast.reset();
        device.tap("使用");
        assertEquals("您没有签名", ShadowToast.getTextOfLatestToast());
        assertEquals(SigningActivity.class, device.current().getClass());
        // No signature URL for the phone means nothing was uploaded.
        assertNull(rule.server.signatureUrl(PHONE));
    }
}
