/*
 * Tests the change-password form, reached from the main screen through the 我的 tab and its security
 * page, against the test server. Setup registers a user whose old password is stored as its hash,
 * then waits until the app holds the user's mobile number, which the form shows in its account
 * line. submit fills the old, new and repeated fields in that order and confirms. The tests cover
 * two things: the server's check of the old password, and the form's own length and match rules.
 */
package com.quaterio.integral.ui.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.Digests;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    @Before
    public void openForm() {
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000060", "Ann", Digests.INSTANCE.hash("oldpass1")));
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The user the home tab fetched, as a login would have saved it.
        device.waitFor(() -> !APP.getInstance().getPrefs().getMobile().isEmpty());
        device.tap("我的");
        device.tap("安全");
        device.tap("修改登录密码");
    }

    /**
     * Each field is found by its hint text.
     */
    private void submit(String old, String first, String again) {
        device.type("请输入原密码", old);
        device.type("请输入6-15位新密码", first);
        device.type("请再次输入新密码", again);
        device.tap("确定");
    }

    @Test
    public void wrongOldPasswordIsRefusedThenTheRightOneChangesIt() {
        assertTrue(device.shows("账户：13800000060"));
        // The wrong old password is refused by the server, and the same open form is then reused
        // with the right one.
        submit("wrong1", "newpass1", "newpass1");
        device.waitFor(() -> "账号密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit("oldpass1", "newpass1", "newpass1");
        device.waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(device.shows("签署密码"));
        // A direct API login with the hash of newpass1 returns code 200, which shows that the
        // server itself now holds the new password.
        assertEquals("200", ApiClient.getInstance().getApiService()
                .login("13800000060", null, Digests.INSTANCE.hash("newpass1")).blockingFirst().getCode());
    }

    @Test
    public void newPasswordsMustBeSixToFifteenAndAgree() {
        // Five characters is under the minimum of 6, so the hint is repeated as a toast; it is
        // checked without a wait because the form refuses the input itself.
        submit("oldpass1", "short", "short");
        assertEquals("请输入6-15位新密码", ShadowToast.getTextOfLatestToast());
        submit("oldpass1", "newpass1", "newpass2");
        assertEquals("两次密码输入不一样，请重新确认！", ShadowToast.getTextOfLatestToast());
        // The last call the server saw carries no newPwd, so neither refused submission was sent.
        assertNull(rule.server.lastCall.param("newPwd"));
    }
}
