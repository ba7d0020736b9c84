/*
 * Tests sending a draft contract for signing. Setup makes a recipient, Bob, and a signed-in
 * sender, Ann, who owns one draft with two page images. The helpers chain from opening the tab,
 * through certification and choosing the draft, to the recipient form and its deadline, and then
 * to the page where both signature marks are placed. The main test places both marks, drags the
 * sender's, sends, checks the positions the server recorded, and then opens the app as Bob. The
 * other tests cover an uncertified sender, the phone length, a deadline that is too short, and
 * sending before the marks or pages are ready.
 */
package com.quaterio.integral.ui.signadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.R;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.personalauth.PersonAuthActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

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
public class SendContractTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();
    /**
     * Bob's token is kept so the main test can switch to him after sending.
     */
    private String bob;

    @Before
    public void senderWithDraft() {
        bob = rule.server.addUser("13900000091", "Bob", Digests.INSTANCE.hash("pw123456"));
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000090", "Ann", Digests.INSTANCE.hash("pw123456")));
        ApiClient.getInstance().getApiService().submitContract("租赁合同", "http://portal.example:8088/files/c.pdf",
                Arrays.asList("http://portal.example:8088/files/p1.png", "http://portal.example:8088/files/p2.png")).blockingFirst();
    }

    private void openAddTab() {
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.tap("发起签约");
    }

    /** A certified sender chooses the draft and arrives at the recipient form. */
    private void toReceiverForm() {
        // Certification is submitted through the API before the tab opens. The wait below lets the
        // app see it before 发起签署 is tapped; without it, the uncertified path tested in
        // uncertifiedSenderIsSentToCertification would appear.
        ApiClient.getInstance().getApiService().submitIdentity("安", "110101199003070011", "f.jpg", "b.jpg").blockingFirst();
        openAddTab();
        device.waitFor(() -> APP.getInstance().getPrefs().isAuth());
        device.tap("发起签署");
        device.waitFor(() -> device.shows("租赁合同"));
        device.tap("租赁合同");
    }

    /** Opens the deadline picker (at the current time) and, when asked, moves it on a year by the year header. */
    private void deadline(boolean nextYear) {
        device.tap("截止日期");
        if (nextYear) {
            // The picker opens at the current year, so tapping that year and then the next moves
            // the deadline a year on, well past the half-hour minimum.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            device.tap(String.valueOf(year));
            device.tap(String.valueOf(year + 1));
        }
        device.tap("确定");
    }

    /** Fills the recipient form for Bob, with a deadline next year. */
    private void recipientBob() {
        toReceiverForm();
        device.type("签署人姓名", "Bob");
        device.type("签署人手机号", "13900000091");
        deadline(true);
    }

    private void toSignPage() {
        recipientBob();
        device.tap("下一步");
        device.waitFor(() -> device.shows("我的签署位置"));
        // An item_sign_image view shows that the page images have loaded, and marks placed before
        // they load are refused, as marksWaitForThePages shows.
        device.waitFor(() -> device.current().findViewById(R.id.item_sign_image) != null);
    }

    /**
     * Sends down, move and up with one timestamp, starting 5 px inside the mark's view, as a drag
     * by dx and dy; settle then lets the UI handle the events.
     */
    private void drag(View mark, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        mark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
        device.settle();
    }

    @Test
    public void sentContractWaitsForTheRecipient() {
        toSignPage();
        device.tap("对方签署位置");
        device.pass(200);
        assertTrue(device.shows("请乙方签名"));
        // Scrolls the page list 2000 px down before the sender's mark is placed, which the
        // position check below expects on page 1.
        device.first(RecyclerView.class).scrollBy(0, 2000);
        device.settle();
        device.tap("我的签署位置");
        device.pass(200);
        assertTrue(device.shows("请甲方签名"));
        drag(device.current().findViewById(R.id.mySignView), 20, 30);
        device.tap("发送");
        device.waitFor(() -> "合同发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // myX&myY&myPage&partyBX&partyBY&partyBPage: the other party's mark centred on page 0, mine on page 1 dragged right.
        String[] at = ((String) rule.server.lastCall.json(Map.class).get("signPosition")).split("&");
        assertEquals("1", at[2]);
        assertEquals("0", at[5]);
        assertTrue(Float.parseFloat(at[0]) > Float.parseFloat(at[3]));
        device.waitFor(() -> device.current() instanceof MainActivity);

        // The app is started again with Bob's token, and the sent contract must appear for him.
        APP.getInstance().getPrefs().setToken(bob);
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.waitFor(() -> device.shows("租赁合同"));
    }

    @Test
    public void uncertifiedSenderIsSentToCertification() {
        openAddTab();
        device.tap("发起签署");
        device.tap("去认证");
        assertTrue(device.current() instanceof PersonAuthActivity);
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        toReceiverForm();
        device.tap("企业");
        device.type("企业名称", "Bob Co");
        // Ten digits, one short of eleven, typed into the company form's 经办人 phone field.
        device.type("经办人手机号", "1390000009");
        deadline(true);
        device.tap("下一步");
        assertEquals("请填写11位的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deadlineMustBeOverHalfAnHourAhead() {
        toReceiverForm();
        // Confirming the picker at the current time leaves less than half an hour, so the refusal
        // is checked without a wait.
        deadline(false);
        assertEquals("合同截止日期过短", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void marksWaitForThePages() throws Exception {
        recipientBob();
        // Clicked directly so the test can fail the next server call before it is made; the loop
        // below waits in real time for the recipient check.
        device.find("下一步").performClick();
        // The recipient check has reached the server, so the next call, for the page images, fails.
        while (!rule.server.lastCall.path.endsWith("checkRecipient")) Thread.sleep(10);
        rule.server.failNext(500, "500", "网络错误");
        device.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the page images failed, these taps place no marks, so sending is refused.
        device.tap("对方签署位置");
        device.tap("我的签署位置");
        device.tap("发送");
        assertEquals("你还未签署", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothMarksMustBePlaced() {
        toSignPage();
        device.tap("对方签署位置");
        device.pass(200);
        // Only the other party's mark is placed, and that gets the same refusal as placing none.
        device.tap("发送");
        assertEquals("你还未签署", ShadowToast.getTextOfLatestToast());
    }
}
