/*
 * Exercises the login screen and the screens it leads to: the agreement dialog, password and SMS
 * login, registration and password reset. Fields are found by their hint text and buttons by their
 * label through Device. Test users are added on the ServerRule's server with the password already
 * run through Digests, so a login only succeeds if the screen hashes the typed password the same
 * way. SMS codes are read back from the server with askCode. Results are checked through the
 * latest toast, the current activity and the saved prefs.
 */
package com.quaterio.integral.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.R;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.safe.SafeActivity;
import com.quaterio.integral.ui.web.WebActivity;

import java.security.Permission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.Digests;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000001";
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    /**
     * Runs before every test so the agreement dialog stays closed; the tests about the dialog turn
     * it back on themselves.
     */
    @Before
    public void agreedAlready() {
        APP.getInstance().getPrefs().setShowAgreement(false);
    }

    private void open() {
        device.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private void logIn(String phone, String pwd) {
        device.type("请输入手机号", phone);
        device.type("请输入密码", pwd);
        device.tap("登录");
    }

    /** Taps "获取验证码" and returns the code the server sent for this purpose. */
    private String askCode(String purpose) {
        device.tap("获取验证码");
        // The request may not have reached the server when tap returns, so this waits until the
        // server holds a code for this phone and purpose; reading at once could give null.
        device.waitFor(() -> rule.server.smsCode(PHONE, purpose) != null);
        return rule.server.smsCode(PHONE, purpose);
    }

    /**
     * Reads the latest toast without waiting, so it is used only after local input checks, whose
     * toast already shows when tap returns. Server answers go through waitToast instead.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitToast(String text) {
        device.waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Spans can't be tapped by label, so this finds the agreement text by its string resource and
     * clicks its index-th clickable span directly. settle then lets the started activity come up.
     */
    private void tapLink(int index) {
        TextView text = (TextView) device.find(APP.getInstance().getString(R.string.agree_text));
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[index].onClick(text);
        device.settle();
    }

    @Test
    public void agreementLinksOpenTheWebViewerAndAgreeClosesItForGood() {
        APP.getInstance().getPrefs().setShowAgreement(true);
        open();
        // Span 1 is the privacy link and span 0 the service link, as the titles checked after each
        // click show.
        tapLink(1);
        assertEquals(WebActivity.class, device.current().getClass());
        assertTrue(device.screen(), device.shows("隐私协议"));
        assertEquals("http://docs.example:8088/upload/1252182774767960065.html",
                shadowOf(device.first(WebView.class)).getLastLoadedUrl());
        device.back();
        tapLink(0);
        assertTrue(device.screen(), device.shows("服务协议"));
        device.back();

        // After agreeing, the dialog is gone and stays gone on a fresh open of the screen.
        device.tap("同意");
        assertFalse(device.shows("不同意"));
        open();
        assertFalse(device.shows("不同意"));
    }

    @Test
    public void agreementCancelQuitsTheApp() {
        APP.getInstance().getPrefs().setShowAgreement(true);
        open();
        // System.exit can't be watched directly, so a security manager that turns exit into a
        // SecurityException stands in. checkPermission is left empty so that every other check
        // passes. The earlier manager is put back in finally whatever happens.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            device.tap("不同意");
            // Reached only if tapping did not call System.exit.
            fail("the app did not quit");
        } catch (SecurityException quit) {
            assertEquals("exit", quit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void passwordLoginOpensMainScreenWithTheSession() {
        rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1"));
        open();
        logIn(PHONE, "secret1");
        waitToast("登录成功");
        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals(PHONE, APP.getInstance().getPrefs().getMobile());
        // A non-empty token shows the session was stored.
        assertFalse(APP.getInstance().getPrefs().getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServerAnswer() {
        rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1"));
        open();
        logIn(PHONE, "secret2");
        waitToast("账号密码错误");
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void smsLoginSendsCodeCountsDownAndOpensMainScreen() {
        rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1"));
        open();
        device.tap("验证码登录");
        device.type("请输入手机号", PHONE);
        // Asking for a code starts a 60-second countdown on the button. Passing 61000 ms runs it
        // out, and the button is enabled again.
        String code = askCode("login");
        assertTrue(device.screen(), device.shows("重新发送(60s)"));
        device.pass(61000);
        assertTrue(device.find("重新发送").isEnabled());

        device.type("请输入验证码", code);
        device.tap("登录");
        device.waitFor(() -> device.current() instanceof MainActivity);
    }

    @Test
    public void wrongSmsCodeShowsTheServerAnswer() {
        rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1"));
        open();
        device.tap("验证码登录");
        device.type("请输入手机号", PHONE);
        // Picks a code sure to differ from the one sent: 000000, unless that was the real code, in
        // which case 111111.
        device.type("请输入验证码", askCode("login").equals("000000") ? "111111" : "000000");
        device.tap("登录");
        waitToast("短信验证码错误");
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void loginChecksMobileAndCodeLength() {
        open();
        // A 10-digit phone fails the 11-digit check before any request. In SMS mode, a 5-digit
        // code then fails the code-length check.
        logIn("1380000000", "secret1");
        assertEquals("手机号不得小于11位", toast());
        device.tap("验证码登录");
        device.type("请输入手机号", PHONE);
        device.type("请输入验证码", "12345");
        device.tap("登录");
        assertEquals("验证码位数错误", toast());
    }

    @Test
    public void registerThenLogInWithThePassword() {
        open();
        device.tap("注册");
        device.type("请输入手机号", PHONE);
        device.type("请输入验证码", askCode("register"));
        device.type("请输入姓名", "Ann");
        device.type("请输入邮箱", "ann@example.com");
        device.type("请输入公司名称", "Acme");
        device.type("请输入职务", "Clerk");
        device.type("请输入6-15位密码", "secret1");
        // The same label that opened the register form now submits it.
        device.tap("注册");
        waitToast("注册成功");

        // After registering, the login form accepts the new password.
        logIn(PHONE, "secret1");
        device.waitFor(() -> device.current() instanceof MainActivity);
    }

    @Test
    public void registerChecksPasswordLengthAndEmail() {
        open();
        device.tap("注册");
        device.type("请输入手机号", PHONE);
        // This code is never sent, because the local password and email checks fail first.
        device.type("请输入验证码", "123456");
        device.type("请输入姓名", "Ann");
        device.type("请输入邮箱", "ann@example.com");
        device.type("请输入公司名称", "Acme");
        device.type("请输入职务", "Clerk");
        device.type("请输入6-15位密码", "12345");
        device.tap("注册");
        assertEquals("请输入6-15位密码", toast());
        device.type("请输入6-15位密码", "secret1");
        // With the password now valid, the malformed email trips the next check.
        device.type("请输入邮箱", "ann");
        device.tap("注册");
        assertEquals("邮箱格式错误", toast());
    }

    /**
     * Fills the reset form that is reached both from login and from the change-password screen.
     * The phone is typed before askCode because askCode looks the code up by phone and the
     * forgetPwd purpose.
     */
    private void resetPassword(String pwd) {
        device.type("请输入手机号", PHONE);
        device.type("请输入6-15位新密码", pwd);
        device.type("请输入验证码", askCode("forgetPwd"));
        device.tap("确定");
        waitToast("修改成功");
    }

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() {
        rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1"));
        open();
        device.tap("忘记密码");
        resetPassword("secret2");

        logIn(PHONE, "secret2");
        device.waitFor(() -> device.current() instanceof MainActivity);
    }

    @Test
    public void resetFromChangePasswordReturnsThere() {
        // The token comes from addUser, so the safe screen starts as this logged-in user.
        APP.getInstance().getPrefs().setToken(rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("secret1")));
        device.start(SafeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeActivity.class));
        device.tap("修改登录密码");
        device.tap("忘记密码？");
        resetPassword("secret2");
        // A reset started from change-password returns to that screen, not to login.
        assertEquals(SafeActivity.class, device.current().getClass());
        assertTrue(device.screen(), device.shows("请输入原密码"));
    }
}
