/*
 * Tests the 发起签约 tab in four areas: a contract from a Word document picked in a file browser, a
 * contract from gallery photos turned into a PDF, the failure when the PDF cannot be written, and
 * the drafts list with its paging. Each test signs in as a new user and opens the tab. name()
 * sends the contract name and waits for the upload toast, after which the server's last recorded
 * call is checked for the name, the uploaded file and the page images.
 */
package com.quaterio.integral.ui.signadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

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
public class AddContractTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    @Before
    public void openAddTab() {
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000080", "Ann", Digests.INSTANCE.hash("pw123456")));
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.tap("发起签约");
    }

    /**
     * Creates any missing parent folders first, so paths such as Docs/lease 2024.docx can be
     * written; an existing file is overwritten.
     */
    private static void write(File file, byte[] bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private void name(String name) {
        device.type("请输入合同名称", name);
        device.tap("发送");
        device.waitFor(() -> "合同上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contractFromDocumentInFileManager() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The document sits in a subfolder and its name has a space, so the test must open Docs
        // and pick a name with a space in it.
        write(new File(storage, "Docs/lease 2024.docx"), "lease".getBytes(StandardCharsets.UTF_8));
        write(new File(storage, "notes.txt"), "notes".getBytes(StandardCharsets.UTF_8));
        device.tap("上传文件");
        device.waitFor(() -> device.shows("notes.txt"));
        device.tap("notes.txt");
        // A .txt file is refused with a toast and the browser stays open, so the Docs folder can
        // be tapped next.
        assertEquals("请选择.doc或者.docx文档", ShadowToast.getTextOfLatestToast());
        device.tap("Docs");
        device.waitFor(() -> device.shows("lease 2024.docx"));
        device.tap("lease 2024.docx");

        device.tap("发送");
        // Sending without a name is refused before name() fills it in.
        assertEquals("请输入合同名称", ShadowToast.getTextOfLatestToast());
        name("租赁合同");
        assertEquals("租赁合同", rule.server.lastCall.param("name"));
        // Fetched back from its url, the uploaded file must hold exactly the five bytes written
        // above.
        assertEquals("lease", new String(Device.fetch(rule.server.lastCall.param("url")), StandardCharsets.UTF_8));
    }

    /** Puts these gallery photos, each this size, into a new contract as its pages. */
    private void pickPhotos(int width, int height, String... photos) {
        // The photos are saved before the gallery opens so that it lists them, and they are tapped
        // in the order given.
        for (String photo : photos) {
            Device.galleryPhoto(photo, width, height);
        }
        device.tap("上传图片");
        device.tap("从相册选择");
        for (String photo : photos) {
            device.tap(photo);
        }
        device.tap("确定");
    }

    /** A tall photo is fitted to the page's height and centred, with white at its sides. */
    private static void fittedToHeight(Bitmap page) {
        // Samples one pixel 2 px in from the left edge and one at the centre, both at half height.
        // The edge pixel must be near white in red and blue, and the centre must be strongly blue
        // with little red.
        int side = page.getPixel(2, page.getHeight() / 2), middle = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        assertTrue(Color.red(side) > 240 && Color.blue(side) > 240);
        assertTrue(Color.red(middle) < 40 && Color.blue(middle) > 200);
    }

    @Test
    public void contractFromGalleryImagesAsPdf() throws Exception {
        pickPhotos(600, 1000, "page1.jpg", "page2.jpg", "page3.jpg");
        name("三页合同");

        List<String> pages = rule.server.lastCall.form.get("pageUrls");
        // One page url per picked photo, and the third url names the third photo, so the pick
        // order is kept.
        assertEquals(3, pages.size());
        assertTrue(pages.get(2).endsWith("page3.jpg"));
        List<Bitmap> pdf = Device.pdfPages(Device.fetch(rule.server.lastCall.param("url")));
        assertEquals(3, pdf.size());
        fittedToHeight(pdf.get(2));
    }

    @Test
    public void screenshotIsFittedToThePage() throws Exception {
        int width = AppUtils.getScreenWidth();
        // The photo is as wide as the screen and three times as tall, and it must still be fitted
        // by its height.
        pickPhotos(width, width * 3, "screenshot.jpg");
        name("截图合同");
        fittedToHeight(Device.pdfPages(Device.fetch(rule.server.lastCall.param("url"))).get(0));
    }

    @Test
    public void pdfThatCannotBeWrittenIsNotSent() throws Exception {
        // A file where the PDF's folder belongs leaves nowhere to write the PDF.
        File folder = new File(SystemConst.externalFilesPath + "myPdf");
        // Removes any earlier PDF and then the folder, so that an empty file can take the folder's
        // path; delete just returns false when they are absent.
        new File(folder, "contract.pdf").delete();
        folder.delete();
        write(folder, new byte[0]);
        try {
            pickPhotos(600, 1000, "page1.jpg");
            device.type("请输入合同名称", "一页合同");
            device.tap("发送");
            device.waitFor(() -> "上传文件失败".equals(ShadowToast.getTextOfLatestToast()));
            // The last call the server saw is the image upload, so the contract itself was never
            // submitted.
            assertTrue(rule.server.lastCall.path.endsWith("uploadImgsToQiniu"));
        } finally {
            // The blocking file is removed even when the test fails, so later tests can create the
            // folder again.
            folder.delete();
        }
    }

    /** Saves this many drafts and opens the drafts list, whose first page shows the newest. */
    private void drafts(int count) {
        for (int i = 1; i <= count; i++) {
            // Drafts are made straight through the API as the signed-in user and are named 合同1
            // upwards.
            ApiClient.getInstance().getApiService().submitContract("合同" + i, "http://portal.example:8088/files/c.docx", null).blockingFirst();
        }
        device.tap("草稿箱");
        device.waitFor(() -> device.shows("合同" + count));
    }

    @Test
    public void draftsListNewestFirstWithPaging() {
        drafts(41);
        // 合同1 is the oldest of 41 drafts, so reaching it needs every later page to load as the
        // list scrolls.
        device.scrollTo("合同1");
        assertTrue(device.shows("合同1"));
    }

    @Test
    public void failedDraftsPageIsAskedAgain() {
        drafts(21);
        // Only the next server call fails, and its message is the toast awaited below.
        rule.server.failNext(500, "500", "网络错误");
        RecyclerView list = device.first(RecyclerView.class);
        // Scrolling to position 19 makes the list ask for its next page, which is the call that
        // fails.
        list.scrollToPosition(19);
        device.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // Back at the top and down to the end again, the list asks for the page once more.
        list.scrollBy(0, -100000);
        device.scrollTo("合同1");
        assertTrue(device.shows("合同1"));
        // The last request was for page 2, so the page that failed was asked for again and not
        // skipped.
        assertEquals("2", rule.server.lastCall.param("page"));
    }
}
