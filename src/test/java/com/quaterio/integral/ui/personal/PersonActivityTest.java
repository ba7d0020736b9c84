/*
 * Tests the profile screen reached from the "my" tab. It covers changing the avatar from the
 * gallery and from the camera, a broken image ending the progress dialog, the company row's audit
 * and certified icons, the certification entry, and logging out. setUp logs a user in and makes
 * sure the public pictures folder exists, since gallery files are written there. Avatar checks
 * compare the URL saved in prefs with the photoUrl the server last received, then fetch the stored
 * file back.
 */
package com.quaterio.integral.ui.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.R;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.login.LoginActivity;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.personalauth.PersonAuthActivity;
import com.quaterio.integral.utils.UserPrefs;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();
    private final UserPrefs prefs = APP.getInstance().getPrefs();
    /**
     * Public pictures folder, where image files for the gallery picker are written.
     */
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    @Before
    public void setUp() {
        prefs.setToken(rule.server.addUser("13800000050", "Ann", "x"));
        pictures.mkdirs();
    }

    /** The profile as the user reaches it: the "my" tab, then the avatar row. */
    private void openProfile() {
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The user the home tab fetched, as a login would have saved it.
        device.waitFor(() -> !prefs.getMobile().isEmpty());
        device.tap("我的");
        device.tap("13800000050");
    }

    @Test
    public void avatarFromGalleryAndFromCameraIsUploadedAndSaved() throws Exception {
        // A 64 by 48 image; its file name is the label tapped in the picker.
        File face = Device.galleryPhoto("face.jpg", 64, 48);
        openProfile();
        device.tap("头像");
        device.tap("从相册选择");
        device.tap("face.jpg");
        device.waitFor(() -> "头像更改成功".equals(ShadowToast.getTextOfLatestToast()));
        String fromGallery = prefs.getHeadPic();
        assertEquals(fromGallery, rule.server.lastCall.param("photoUrl"));
        // The gallery file is uploaded byte for byte, so the stored copy equals the original.
        assertArrayEquals(Files.readAllBytes(face.toPath()), Device.fetch(fromGallery));

        // The camera upload shows the same toast text, so the history is cleared to keep the wait
        // from matching the gallery's toast.
        ShadowToast.reset();
        device.tap("头像");
        device.tap("拍照");
        device.waitFor(() -> "头像更改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The camera shot is a new upload, so the saved URL changes.
        assertNotEquals(fromGallery, prefs.getHeadPic());
        assertEquals(prefs.getHeadPic(), rule.server.lastCall.param("photoUrl"));
        assertTrue(Device.fetch(prefs.getHeadPic()).length > 0);
    }

    @Test
    public void progressEndsWhenTheImageCannotBeCompressed() throws Exception {
        // Makes bitmap decoding fail on data that is not a real image, so the 600 KB file of zeros
        // can't be compressed.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(new File(pictures, "broken.jpg").toPath(), new byte[600 * 1024]);
        openProfile();
        device.tap("头像");
        device.tap("从相册选择");
        device.tap("broken.jpg");
        // The progress dialog must close even though compression failed. The screen stays on the
        // profile, and the toast ends with the file name.
        device.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PersonActivity.class, device.current().getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("broken.jpg"));
    }

    @Test
    public void companyRowCertificationEntryAndLogOut() throws Exception {
        // A company that is submitted but not yet approved shows the audit icon.
        ApiClient.getInstance().getApiService().submitCompany(Collections.singletonMap("name", "Acme")).blockingFirst();
        openProfile();
        ImageView companyIcon = device.current().findViewById(R.id.per_auth_com_icon);
        assertTrue(device.screen(), device.shows("Acme"));
        assertEquals(R.mipmap.icon_audit, shadowOf(companyIcon.getDrawable()).getCreatedFromResId());
        device.tap("实名认证");
        assertEquals(PersonAuthActivity.class, device.current().getClass());
        // One back leaves the certification screen, the next leaves the profile and returns to the
        // tab.
        device.back();
        device.back();

        rule.server.approveCompany("13800000050");
        ApiClient.getInstance().getApiService().submitIdentity("Ann", "110101199001011234", "f", "b").blockingFirst();
        // After going home and back to the tab, the wait ends once the static company status reads
        // 2 and prefs mark the user certified.
        device.tap("首页");
        device.tap("我的");
        device.waitFor(() -> "2".equals(SystemConst.companyStatus) && prefs.isAuth());
        device.tap("13800000050");
        companyIcon = device.current().findViewById(R.id.per_auth_com_icon);
        assertEquals(R.mipmap.icon_certified, shadowOf(companyIcon.getDrawable()).getCreatedFromResId());
        device.tap("实名认证");
        // Once certified, the entry answers with a toast.
        assertEquals("您已认证", ShadowToast.getTextOfLatestToast());

        device.tap("退出登录");
        assertEquals(LoginActivity.class, device.current().getClass());
        // Logging out opens login and clears the saved token.
        assertEquals("", prefs.getToken());
        // The first back closes the agreement dialog; the two after it leave the app.
        device.back();
        device.back();
        device.back();
        assertNull(device.current());
    }
}
