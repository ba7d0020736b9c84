/*
 * Tests the contract detail and signing screens end to end against the replacement server, with
 * one user who sends contracts and one who receives them. Helpers prepare data through the app's
 * own ApiService, switching identity by storing that user's token, then drive the UI through
 * Device: openDetail opens a contract from the home list, openPages continues to the signing
 * pages, and askCode with signWithCode complete the SMS confirmation. Signed results are checked
 * by rendering the contract file the server recorded and sampling pixels where each signature
 * should be.
 */
package com.quaterio.integral.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.R;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.data.remote.ApiService;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.mysign.SigningActivity;
import com.quaterio.integral.ui.widget.SignView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    static final String SAM = "13800000020", RITA = "13800000021";
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();
    private String sam, rita;

    @Before
    public void users() {
        sam = rule.server.addUser(SAM, "Sam", "x");
        rita = rule.server.addUser(RITA, "Rita", "x");
    }

    /**
     * Builds a PNG of one flat colour, used both as a contract page (white) and as a signature
     * that is all ink (black).
     */
    private static byte[] png(int w, int h, int color) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Stores the token before returning the service, so the calls that follow run as that user;
     * switching users means calling this again.
     */
    private ApiService api(String token) {
        APP.getInstance().getPrefs().setToken(token);
        return ApiClient.getInstance().getApiService();
    }

    /** The user stores a signature, all ink, as the "my signature" screen does. */
    private void storeSignature(String token) throws Exception {
        api(token).saveSign(rule.server.store("sign.png", png(120, 60, Color.BLACK))).blockingFirst();
    }

    /** With the user's session, opens the contract from the home list and then its pages, with the signature boxes. */
    private void openPages(String token, String name) {
        openDetail(token, name);
        device.tap("签署");
        device.waitFor(() -> device.current().findViewById(R.id.personBSignView) != null);
    }

    private void openDetail(String token, String name) {
        APP.getInstance().getPrefs().setToken(token);
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home list loads from the server, so the name is waited for before tapping; the
        // second wait needs both title and name, so the detail data has arrived.
        device.waitFor(() -> device.shows(name));
        device.tap(name);
        device.waitFor(() -> device.shows("合同详情") && device.shows(name));
    }

    /** Taps "确认签署" and asks for a code; returns the code the server sent. */
    private String askCode(String phone) {
        // The earlier code is kept so the wait ends only once the server has issued a new one;
        // otherwise a second call would return the old code at once.
        String before = rule.server.smsCode(phone, "sign");
        device.tap("确认签署");
        device.tap("获取验证码");
        device.waitFor(() -> rule.server.smsCode(phone, "sign") != null && !rule.server.smsCode(phone, "sign").equals(before));
        return rule.server.smsCode(phone, "sign");
    }

    private void signWithCode(String phone) {
        device.type("验证码", askCode(phone));
        device.tap("验证");
    }

    /** Sam sends Rita a contract of two pages through the send endpoint, as the send screens do; returns its id. */
    private long send(String name) throws Exception {
        ApiService api = api(sam);
        List<String> pages = Arrays.asList(rule.server.store("p1.png", png(600, 800, Color.WHITE)), rule.server.store("p2.png", png(600, 800, Color.WHITE)));
        api.submitContract(name, pages.get(0), pages).blockingFirst();
        Map<String, Object> send = new LinkedHashMap<>();
        // The draft just submitted is taken as the first entry of the draft list.
        send.put("contractModelId", api.getDraftList(1, 10).blockingFirst().getData().get(0).getId());
        send.put("name", name);
        send.put("recipientName", "Rita");
        send.put("recipientPhone", RITA);
        send.put("endTime", "2099-01-01 00:00:00");
        send.put("sendType", "1");
        // The two-party test expects the recipient's ink at 0.1, 0.8 of the first page and the
        // sender's at 0.6, 0.8 of the second, matching the two x&y&page groups here.
        send.put("signPosition", "0.6&0.8&1&0.1&0.8&0");
        api.sendContract(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(send))).blockingFirst();
        return api.getContractList(null, "others", "1", null, 10, 1).blockingFirst().getData().get(0).getId();
    }

    /** The pages of the signed file recorded on the contract. */
    private List<Bitmap> signedPages(long id) throws Exception {
        // Fetches the file at the contract's recorded URL as the recipient and renders each PDF
        // page to a bitmap.
        return Device.pdfPages(Device.fetch(api(rita).getContractDetail(id).blockingFirst().getData().getContractUrl()));
    }

    /** Whether the page has ink just inside a signature placed at these ratios of its size. */
    private static boolean signedAt(Bitmap page, float x, float y) {
        // Samples 10 pixels right of and below the signature's corner: on a 600 by 800 page, x 0.1
        // and y 0.8 give pixel (70, 650). A red value under 80 counts as ink; white paper has 255.
        return Color.red(page.getPixel((int) (x * page.getWidth()) + 10, (int) (y * page.getHeight()) + 10)) < 80;
    }

    @Test
    public void detailShowsStatePartiesAndDates() throws Exception {
        rule.server.addContract(SAM, RITA, "租房合同", "2099-01-01 00:00:00");
        openDetail(rita, "租房合同");

        assertTrue(device.screen(), device.shows("待乙方签署") && device.shows("Sam") && device.shows("Rita"));
        assertTrue(device.shows("2099-01-01 00:00:00") && device.shows(RITA));
        assertTrue(device.find("签署").isEnabled());
    }

    @Test
    public void signingWaitsUntilTheDetailHasArrived() throws Exception {
        rule.server.addContract(SAM, RITA, "租房合同", "2099-01-01 00:00:00");
        APP.getInstance().getPrefs().setToken(rita);
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.waitFor(() -> device.shows("租房合同"));
        // The next request, the detail fetch, fails, so the screen opens without data and tapping
        // sign must leave it on the detail screen.
        rule.server.failNext(500, "500", "服务器繁忙");
        device.tap("租房合同");
        device.waitFor(() -> ShadowToast.showedToast("服务器繁忙"));
        device.tap("签署");
        assertTrue(device.screen(), device.shows("合同详情"));
    }

    @Test
    public void expiredContractShowsExpiredAndCannotBeSigned() throws Exception {
        APP.getInstance().getPrefs().setToken(rita);
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.waitFor(() -> device.shows("暂无数据"));
        // The end time is three seconds ahead, inside waitFor's ten-second limit, so the server
        // can move the contract to state 4 while the test waits.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new Date().getTime() + 3000));
        long id = rule.server.addContract(SAM, RITA, "短期合同", soon);
        device.tap("待我签约");
        device.waitFor(() -> device.shows("短期合同"));
        device.waitFor(() -> "4".equals(rule.server.contractState(id)));
        device.tap("短期合同");
        device.waitFor(() -> device.shows("已过期"));

        TextView sign = device.current().findViewById(R.id.tv_confirm_sign);
        assertEquals("已过期", sign.getText().toString());
        assertFalse(sign.isEnabled());
    }

    @Test
    public void pagesShowSignatureBoxesAndAnEmptyBoxOpensTheSignaturePad() throws Exception {
        rule.server.addContract(SAM, RITA, "租房合同", "2099-01-01 00:00:00");
        openPages(rita, "租房合同");
        device.waitFor(() -> device.shows("请乙方签名"));
        assertEquals("您未上传签名文件，请先生成签名！", ShadowToast.getTextOfLatestToast());

        device.tap("请乙方签名");
        assertEquals(SigningActivity.class, device.current().getClass());
        SignView pad = device.first(SignView.class);
        // ACTION_DOWN, ACTION_MOVE and ACTION_UP are 0, 2 and 1, so the stroke runs through (20,
        // 20), (80, 40) and (50, 30).
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + action * 30, 20 + action * 10, 0));
        }
        device.tap("使用");
        // Using the drawn signature returns to the detail screen with the box filled, so its
        // prompt is gone.
        device.waitFor(() -> device.current() instanceof DetailActivity && !device.shows("请乙方签名"));
        assertTrue(device.shows("确认签署"));
    }

    @Test
    public void recipientThenSenderSignWithTheSmsCodeAndTheContractIsFinished() throws Exception {
        long id = send("合作协议");
        storeSignature(rita);
        openPages(rita, "合作协议");
        String upload = "api/file/uploadFileToQiniu";
        // The first upload of the signed file fails, so the recipient's first attempt must end in
        // the server's error toast.
        rule.server.route(upload, call -> {
            throw new ReplacementServer.Fail("1500", "上传失败");
        });
        signWithCode(RITA);
        device.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The counter starts after the failing route is replaced, so the final count of two covers
        // only the recipient's and the sender's successful uploads.
        AtomicInteger uploads = new AtomicInteger();
        rule.server.route(upload, call -> {
            uploads.incrementAndGet();
            // The uploaded bytes are stored as the contract file that signedPages later fetches
            // and renders.
            return Collections.singletonMap("url", rule.server.store("contract.pdf", call.files.get(0).bytes));
        });
        signWithCode(RITA);
        device.waitFor(() -> "签署成功".equals(ShadowToast.getTextOfLatestToast()));
        // State 2 follows the recipient's signature and state 3 the sender's, as the later wait
        // checks.
        assertEquals("2", rule.server.contractState(id));
        List<Bitmap> pages = signedPages(id);
        assertEquals(2, pages.size());
        assertTrue(signedAt(pages.get(0), 0.1f, 0.8f));
        assertFalse(signedAt(pages.get(1), 0.6f, 0.8f));

        storeSignature(sam);
        openPages(sam, "合作协议");
        signWithCode(SAM);
        device.waitFor(() -> "3".equals(rule.server.contractState(id)) && device.current() instanceof MainActivity);
        pages = signedPages(id);
        assertTrue(signedAt(pages.get(0), 0.1f, 0.8f) && signedAt(pages.get(1), 0.6f, 0.8f));
        assertEquals(2, uploads.get());
        device.tap("签约完成");
        device.waitFor(() -> device.shows("合作协议"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNothingIsSigned() throws Exception {
        long id = rule.server.addContract(SAM, RITA, "租房合同", "2099-01-01 00:00:00");
        storeSignature(rita);
        openPages(rita, "租房合同");
        String code = askCode(RITA);
        // A code other than the one sent is typed, so the check must fail whatever code the server
        // issued.
        device.type("验证码", code.equals("000000") ? "111111" : "000000");
        device.tap("验证");
        device.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The contract stays in state 1 and the code dialog remains open.
        assertEquals("1", rule.server.contractState(id));
        assertTrue(device.shows("验证"));
    }

    @Test
    public void refusalDialogAsksForAReasonAndClosesTheContractScreen() throws Exception {
        rule.server.addContract(SAM, RITA, "租房合同", "2099-01-01 00:00:00");
        openPages(rita, "租房合同");
        device.tap("拒签");
        device.type("请输入拒签原因", "价格不合适");
        // After the reason is typed, the same label is tapped again to send it; the detail screen
        // then no longer offers to confirm signing.
        device.tap("拒签");

        assertTrue(device.screen(), device.shows("合同详情"));
        assertFalse(device.shows("确认签署"));
    }
}
