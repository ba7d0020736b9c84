/*
 * Drives identity certification for a signed-in user, reached from the profile screen, against the
 * test server that ServerRule provides. Setup saves a gallery photo and a session token before it
 * starts PersonActivity, then taps twice to open certification. The tests cover three cases: a
 * full submission with one gallery photo and one camera photo, a photo that cannot be decoded, and
 * pressing next with no photos.
 */
package com.quaterio.integral.ui.personalauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.personal.PersonActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.Digests;

@RunWith(RobolectricTestRunner.class)
public class PersonAuthTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();
    @Before
    public void openAuthFromProfile() throws Exception {
        // The photo must exist before the activity starts, because the gallery step in pick()
        // selects it by this file name; 80 and 50 are its width and height.
        Device.galleryPhoto("id_front.jpg", 80, 50);
        // The password is stored as its Digests hash, and setting the returned token makes the app
        // act as this new user.
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000060", "Ann", Digests.INSTANCE.hash("pw123456")));
        device.start(PersonActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        device.tap("实名认证");
        device.tap("开始认证");
    }

    /**
     * Opens one side's upload choice and picks a source, and only the gallery needs a further tap
     * on the photo. It returns once the side's prompt text is gone, which the tests take as that
     * side holding a photo.
     */
    private void pick(String shade, String choice) {
        device.tap(shade);
        device.tap(choice);
        if (choice.equals("从相册选择")) device.tap("id_front.jpg");
        device.waitFor(() -> !device.shows(shade));
    }

    @Test
    public void certifiesWithGalleryAndCameraPhotos() {
        pick("点击上传人像面", "从相册选择");
        // The camera file gets no fixed name, so the test later checks only its .jpg ending.
        pick("点击上传国徽面", "拍照");
        device.tap("下一步");

        device.type("身份证号码", "110101199003070011");
        // Submitting an ID number without a name is refused with a name prompt.
        device.tap("完成");
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());
        device.type("姓名", "张三");
        device.tap("完成");
        // Only after the app is back on PersonActivity are the toast and the server's last call
        // checked.
        device.waitFor(() -> device.current() instanceof PersonActivity);

        assertEquals("信息上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", rule.server.lastCall.param("name"));
        assertTrue(rule.server.lastCall.param("frontImg").endsWith("id_front.jpg"));
        assertTrue(rule.server.lastCall.param("backImg").endsWith(".jpg"));
    }

    @Test
    public void aPhotoThatCannotBeCompressedEndsTheProgressWithAMessage() throws Exception {
        // With invalid image data disallowed, the 1100 KB of zero bytes written below cannot be
        // decoded as a bitmap, so compressing this photo fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "broken.jpg").toPath(), new byte[1100 * 1024]);
        device.tap("点击上传人像面");
        device.tap("从相册选择");
        device.tap("broken.jpg");
        // The progress dialog closing marks the end of the failed attempt; the toast shown at that
        // point must end with the file name.
        device.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("broken.jpg"));
    }

    @Test
    public void bothSidesAreNeeded() {
        // With neither side uploaded, next is refused.
        device.tap("下一步");
        assertEquals("请上传身份证正反面", ShadowToast.getTextOfLatestToast());
    }
}
