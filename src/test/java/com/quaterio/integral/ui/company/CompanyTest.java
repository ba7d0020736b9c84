/*
 * Walks through company certification from the profile screen. Step one takes a name and three
 * photos, step two takes the legal person and bank details, and submission returns to the profile
 * with the company marked as under review. Approval on the replacement server then adds the
 * company as a second home-screen choice and switches the profile icon to certified. setUp places
 * a gallery photo, signs in and opens the creation screen, so each test begins on step one.
 */
package com.quaterio.integral.ui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Spinner;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.R;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.personal.PersonActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.Digests;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    private static final String PHONE = "13800000061";
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    @Before
    public void openCompanyFromProfile() throws Exception {
        Device.galleryPhoto("licence.jpg", 80, 50);
        APP.getInstance().getPrefs().setToken(rule.server.addUser(PHONE, "Ann", Digests.INSTANCE.hash("pw123456")));
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        openProfile();
        device.tap("创建企业");
    }

    private void openProfile() {
        device.tap("我的");
        device.tap(device.current().findViewById(R.id.my_head_layout));
    }

    /**
     * Taps an upload cover, picks camera or gallery and, for the gallery, the photo setUp placed;
     * the cover text disappears once the picked image replaces it.
     */
    private void upload(String cover, String choice) {
        device.tap(cover);
        device.tap(choice);
        if (choice.equals("从相册选择")) device.tap("licence.jpg");
        device.waitFor(() -> !device.shows(cover));
    }

    /**
     * Reads, through Robolectric's shadow, the resource id the company icon's drawable was created
     * from, so the audit and certified icons can be told apart.
     */
    private int companyIcon() {
        return shadowOf(((ImageView) device.current().findViewById(R.id.per_auth_com_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stepOneShowsSamplesAndWantsTheNameFirst() {
        device.tap("查看示例");
        assertTrue(device.screen(), device.shows("营业执照示例图"));
        device.back();
        device.tap(device.current().findViewById(R.id.com_id_layout));
        assertTrue(device.screen(), device.shows("身份证人像示例图"));
        device.back();

        // Without a name, next is refused with a toast and the name field stays on screen.
        device.tap("下一步");
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        assertTrue(device.shows("请输入企业名称"));
    }

    @Test
    public void certifiesCompanyInTwoStepsThenApprovalOffersCompanyAccount() throws Exception {
        device.type("请输入企业名称", "蓝天科技有限公司");
        upload("上传营业执照", "从相册选择");
        upload("上传人像面", "拍照");
        upload("上传国徽面", "从相册选择");
        device.tap("下一步");
        assertTrue(device.screen(), device.shows("户名：蓝天科技有限公司"));

        // Submitting step two with empty fields names the first missing one in the toast.
        device.tap("提交");
        assertEquals("请填写 法人姓名", ShadowToast.getTextOfLatestToast());
        device.type("法人姓名", "张三");
        device.type("法人身份证号", "110101199003070011");
        device.type("开户支行名称", "天河支行");
        device.type("银行名称", "招商银行");
        device.type("银行帐号", "6225880000000000");
        // The location picker needs two confirmations, each waited for, before the chosen place
        // appears in the field.
        device.tap("开户行所在地");
        device.waitFor(() -> device.shows("确定"));
        device.tap("确定");
        device.waitFor(() -> device.shows("确定"));
        device.tap("确定");
        assertTrue(device.screen(), device.shows("广东省广州市"));
        device.tap("提交");
        device.waitFor(() -> device.current() instanceof PersonActivity);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("110101199003070011", rule.server.lastCall.param("identity"));
        assertFalse(rule.server.lastCall.form.containsKey("CREATOR"));
        assertTrue(device.screen(), device.shows("蓝天科技有限公司"));
        assertEquals(R.mipmap.icon_audit, companyIcon());

        // Once the server approves the company, the home tab's spinner lists it after the existing
        // entry, so its count becomes two.
        rule.server.approveCompany(PHONE);
        device.back();
        device.tap("首页");
        device.waitFor(() -> device.first(Spinner.class).getCount() == 2);
        assertEquals("蓝天科技有限公司", device.first(Spinner.class).getItemAtPosition(1));
        openProfile();
        assertEquals(R.mipmap.icon_certified, companyIcon());
    }
}
