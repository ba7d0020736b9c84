/*
 * Profile screen that shows the stored name, mobile, avatar, certification badge and company
 * state, and handles avatar change, company creation, personal certification and logout. An avatar
 * change starts in HeadDialog and gets an image from the camera (through onActivityResult) or the
 * gallery picker. The image is compressed with Luban and the file goes to the presenter, which
 * uploads it, stores the returned URL and calls back onHeadUpdated. showProgress runs before each
 * upload, and both onHeadUpdated and showError dismiss it, so success and API errors both end
 * the spinner.
 */
package com.quaterio.integral.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameActivity;
import com.quaterio.integral.frame.rx.RxBus;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.company.CompanyActivity;
import com.quaterio.integral.ui.login.LoginActivity;
import com.quaterio.integral.ui.main.child.HeadRefreshEvent;
import com.quaterio.integral.ui.personalauth.PersonAuthActivity;
import com.quaterio.integral.utils.PhotoUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import unnamed.AuthCallback;

public class PersonActivity extends BaseFrameActivity<PersonPresenterImpl, PersonModelImpl> implements PersonView {

    @BindView(R.id.per_head)
    SimpleDraweeView headImage;
    @BindView(R.id.per_auth_icon)
    ImageView authIcon;
    @BindView(R.id.per_name)
    TextView nameText;
    @BindView(R.id.per_account_mobile)
    TextView accountMobile;
    @BindView(R.id.per_company_name)
    TextView companyName;
    @BindView(R.id.per_auth_com_icon)
    ImageView authCompanyIcon;
    @BindView(R.id.per_add_company_layout)
    TextView addCompanyBtn;
    /**
     * Created on first use and reused on later taps; its pick listener calls back into this
     * activity.
     */
    private HeadDialog headDialog;
    /**
     * Path of the last picked or captured image, overwritten on each pick before compression
     * starts.
     */
    private String imagePath;

    // 打开相册选取头像
    private void openGallery() {
        // Called from the dialog's album action. It builds a picker on this activity with Fresco
        // image loading and registers a subscriber. The result arrives later in onEvent, which
        // records the media path, shows progress and starts compression.
        RxGalleryFinal galleryBuilder = RxGalleryFinal.with(this);
        galleryBuilder.image();
        galleryBuilder.radio();
        galleryBuilder.hideCamera();
        galleryBuilder.imageLoader(ImageLoaderType.FRESCO);
        galleryBuilder.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent event) throws Exception {
                MediaBean bean = event.getResult();
                imagePath = bean.getOriginalPath();
                showProgress();
                compressAndUpload(imagePath);
            }
        });
        galleryBuilder.openGallery();
    }

    private void showHeadDialog() {
        // Only one dialog instance is kept; its camera choice opens the camera and its album
        // choice runs openGallery.
        if (headDialog == null) {
            headDialog = HeadDialog.newInstance();
            headDialog.setPickListener(new AuthCallback() {
                @Override
                public void onCameraClick() {
                    PhotoUtils.openCamera(PersonActivity.this);
                }

                @Override
                public void onAlbumClick() {
                    openGallery();
                }
            });
        }

        // Skips showing while the fragment is still attached, so a second tap cannot add the same
        // fragment twice.
        if (!headDialog.isAdded()) {
            headDialog.show(getSupportFragmentManager(), HeadDialog.class.getName());
        }

    }

    /**
     * Compresses the file at imagePath and passes the result to presenter.uploadAvatar only in
     * onSuccess. ignoreBy(512) makes Luban leave files under 512 KB uncompressed.
     */
    private void compressAndUpload(String imagePath) {
        Luban.Builder builder = Luban.with(this);
        builder.load(imagePath);
        builder.ignoreBy(512);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                presenter.uploadAvatar(file);
            }

            @Override
            public void onError(Throwable error) {
                showError(error.getMessage());
            }
        });
        builder.launch();
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with the camera request code is handled. The path comes from
        // PhotoUtils.cameraUri rather than from the returned Intent, and the image is then
        // uploaded the same way as a gallery pick.
        if (resultCode == RESULT_OK && requestCode == PhotoUtils.CAMERA_REQUEST) {
            imagePath = PhotoUtils.cameraUri.getPath();
            showProgress();
            compressAndUpload(imagePath);
        }
        // CompanyActivity is started with request code 1. A result code of 1 switches the company
        // row to the same pending-audit display that companyStatus "1" gives in initData.
        if (resultCode == 1 && requestCode == 1) {
            addCompanyBtn.setVisibility(View.GONE);
            companyName.setVisibility(View.VISIBLE);
            companyName.setText(getPrefs().getCompanyName());
            authCompanyIcon.setVisibility(View.VISIBLE);
            authCompanyIcon.setImageResource(R.mipmap.icon_audit);
        }
    }

    @OnClick({R.id.per_head_layout, R.id.per_name_layout, R.id.per_account_layout, R.id.per_auth_layout, R.id.per_add_company_layout,
            R.id.per_exit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.per_add_company_layout:
                Intent intent = new Intent(this, CompanyActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.per_head_layout:
                showHeadDialog();
                break;
            case R.id.per_auth_layout:
                // An already-certified user gets a toast and returns early, so PersonAuthActivity
                // opens only for uncertified users.
                if (getPrefs().isAuth()) {
                    getToaster().showToast("您已认证");
                    return;
                }
                PersonAuthActivity.start(this);
                break;
            case R.id.per_exit_btn:
                // Prefs are cleared before login is launched. NEW_TASK together with CLEAR_TASK
                // removes this activity and the rest of the task, so Back cannot return to a
                // logged-in screen.
                getPrefs().clearUser();
                Intent i = new Intent(this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        getToaster().showToast(msg);
        dismissProgress();
    }

    @Override
    public void initData(Bundle bundle) {
        nameText.setText(getPrefs().getNickName());
        accountMobile.setText(getPrefs().getMobile());
        // The avatar is loaded only when a head URL is stored; otherwise the view keeps its layout
        // default.
        if (!TextUtils.isEmpty(getPrefs().getHeadPic())) {
            getImageLoader().displayUrl(headImage, getPrefs().getHeadPic(), null);
        }
        authIcon.setImageResource(getPrefs().isAuth() ? R.mipmap.icon_certified : R.mipmap.icon_uncertified);

        // companyStatus selects the company row. "1" shows the name with the audit icon and "2"
        // shows it with the certified icon. "3" shows the add button with a recreate label and
        // clears the saved company name. Any other value leaves the layout defaults.
        if (TextUtils.equals(SystemConst.companyStatus, "1")) {
            addCompanyBtn.setVisibility(View.GONE);
            companyName.setVisibility(View.VISIBLE);
            companyName.setText(getPrefs().getCompanyName());
            authCompanyIcon.setVisibility(View.VISIBLE);
            authCompanyIcon.setImageResource(R.mipmap.icon_audit);
        }
        if (TextUtils.equals(SystemConst.companyStatus, "2")) {
            addCompanyBtn.setVisibility(View.GONE);
            companyName.setVisibility(View.VISIBLE);
            companyName.setText(getPrefs().getCompanyName());
            authCompanyIcon.setVisibility(View.VISIBLE);
            authCompanyIcon.setImageResource(R.mipmap.icon_certified);
        }
        if (TextUtils.equals(SystemConst.companyStatus, "3")) {
            addCompanyBtn.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.GONE);
            authCompanyIcon.setVisibility(View.GONE);
            getPrefs().setCompanyName("");
            addCompanyBtn.setText("审核未通过，重新创建");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onHeadUpdated() {
        dismissProgress();
        getToaster().showToast("头像更改成功");
        RxBus.getInstance().post(new HeadRefreshEvent());
        getImageLoader().displayUrl(headImage, getPrefs().getHeadPic(), null);
    }
}
