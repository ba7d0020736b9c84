/*
 * Exercises the about and advice screens reached from the main screen's personal tab. The
 * agreement pages open in WebActivity, and the feedback form is checked on the device before
 * anything is sent to the replacement server. Each test starts signed in with the personal tab
 * showing, then drives the UI through Device by visible text.
 */
package com.quaterio.integral.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.web.WebActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    @Before
    public void openMyTab() {
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000070", "Ann", "x"));
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.tap("我的");
    }

    /**
     * Fills every field of the feedback form, each found by its visible label, then submits;
     * calling it again retypes all the fields.
     */
    private void fill(String theme, String email) {
        device.type("主题", theme);
        device.type("描述", "描述内容");
        device.type("电话号码", "13800000070");
        device.type("邮箱", email);
        device.type("企业名称", "Acme");
        device.tap("提交");
    }

    @Test
    public void aboutOpensAgreementsAndSuggestionIsSubmitted() {
        device.tap("关于我们");
        for (String page : new String[]{"服务协议", "隐私协议"}) {
            device.tap(page);
            assertEquals(WebActivity.class, device.current().getClass());
            assertTrue(device.shows(page));
            device.back();
        }
        device.tap("建议与反馈");
        fill("建议主题", "ann@example.com");
        device.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submission the form closes and the about screen, with its agreement
        // entries, is shown again.
        assertTrue(device.shows("隐私协议"));
        Map<String, String> sent = rule.server.suggestions().get(0);
        assertEquals("建议主题", sent.get("theme"));
        assertEquals("ann@example.com", sent.get("email"));
    }

    @Test
    public void adviceFormChecksItsFieldsBeforeSending() {
        device.tap("建议与咨询");
        assertTrue(device.shows("010-55501234"));
        device.tap("提建议");
        fill("", "ann@example.com");
        assertEquals("请填写主题内容", ShadowToast.getTextOfLatestToast());
        // With the subject filled, the email check is reached next; neither rejected submission
        // reaches the server, as the last assertion checks.
        fill("建议主题", "not-an-email");
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.suggestions().isEmpty());
    }
}
