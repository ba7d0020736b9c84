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
import com.quaterio.integral.ui.main.MainActivity;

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
        write(new File(storage, "Docs/lease 2024.docx"), "lease".getBytes(StandardCharsets.UTF_8));
        write(new File(storage, "notes.txt"), "notes".getBytes(StandardCharsets.UTF_8));
        device.tap("上传文件");
        device.waitFor(() -> device.shows("notes.txt"));
        device.tap("notes.txt");
        assertEquals("请选择.doc或者.docx文档", ShadowToast.getTextOfLatestToast());
        device.tap("Docs");
        device.waitFor(() -> device.shows("lease 2024.docx"));
        device.tap("lease 2024.docx");

        device.tap("发送");
        assertEquals("请输入合同名称", ShadowToast.getTextOfLatestToast());
        name("租赁合同");
        assertEquals("租赁合同", rule.server.lastCall.param("name"));
        assertEquals("lease", new String(Device.fetch(rule.server.lastCall.param("url")), StandardCharsets.UTF_8));
    }

    @Test
    public void contractFromGalleryImagesAsPdf() throws Exception {
        for (String page : new String[]{"page1.jpg", "page2.jpg", "page3.jpg"}) {
            Device.galleryPhoto(page, 600, 1000);
        }
        device.tap("上传图片");
        device.tap("从相册选择");
        device.tap("page1.jpg");
        device.tap("page2.jpg");
        device.tap("page3.jpg");
        device.tap("确定");
        name("三页合同");

        List<String> pages = rule.server.lastCall.form.get("pageUrls");
        assertEquals(3, pages.size());
        assertTrue(pages.get(2).endsWith("page3.jpg"));
        List<Bitmap> pdf = Device.pdfPages(Device.fetch(rule.server.lastCall.param("url")));
        assertEquals(3, pdf.size());
        // Each tall photo is fitted to the page's height and centred, with white at its sides.
        Bitmap page = pdf.get(2);
        int side = page.getPixel(2, page.getHeight() / 2), middle = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        assertTrue(Color.red(side) > 240 && Color.blue(side) > 240);
        assertTrue(Color.red(middle) < 40 && Color.blue(middle) > 200);
    }

    @Test
    public void draftsListNewestFirstWithPaging() {
        for (int i = 1; i <= 21; i++) {
            ApiClient.getInstance().getApiService().submitContract("合同" + i, "http://portal.example:8088/files/c.docx", null).blockingFirst();
        }
        device.tap("草稿箱");
        device.waitFor(() -> device.shows("合同21"));
        RecyclerView list = device.first(RecyclerView.class);
        list.scrollToPosition(19);
        device.waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        device.waitFor(() -> device.shows("合同1"));
    }
}
