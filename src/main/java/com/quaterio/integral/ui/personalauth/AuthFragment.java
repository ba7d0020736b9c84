/*
 * Lets the user supply photos of the front and back of an identity card, uploads each one, and
 * moves on to the confirmation screen once both are stored. Tapping a card area records the side
 * in photoSide and shows a dialog that offers camera or album. The chosen image path goes through
 * uploadPhoto, which compresses the image and passes the file to the presenter. The presenter
 * reports back through onUploadSuccess or showError. The returned URL is displayed and kept in
 * frontUrl or backUrl, chosen by photoSide at that moment.
 */
package com.quaterio.integral.ui.personalauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.personal.HeadDialog;
import com.quaterio.integral.utils.PhotoUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import unnamed.AuthCallback;

public class AuthFragment extends BaseFrameFragment<AuthPhotoPresenter, AuthModelImpl> implements AuthPhotoView {
    @BindView(R.id.auth_id_front)
    SimpleDraweeView idFrontImage;
    @BindView(R.id.auth_id_front_click)
    TextView idFrontShade;
    @BindView(R.id.auth_id_back)
    SimpleDraweeView idBackImage;
    @BindView(R.id.auth_id_back_click)
    TextView idBackShade;
    /**
     * 选择照片对话框
     */
    private HeadDialog headDialog;

    public static AuthFragment newInstance() {
        return new AuthFragment();
    }

    /**
     * 开启相册选图
     */
    private void openGallery() {
        // Configured for a single image, with no camera entry in the gallery and Fresco as the
        // image loader.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(activity);
        rxGalleryFinal.image();
        rxGalleryFinal.radio();
        rxGalleryFinal.hideCamera();
        rxGalleryFinal.imageLoader(ImageLoaderType.FRESCO);
        // The handler is registered before openGallery below, so the picked image's event has a
        // receiver when it arrives.
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {

            @Override
            protected void onEvent(ImageRadioResultEvent event) throws Exception {
                // The upload uses photoSide as it stands when the image comes back, which is the
                // side whose area was last tapped.
                MediaBean mediaBean = event.getResult();
                // Progress is dismissed in onUploadSuccess, showError or a failed compression, not in
                // showLoading/hideLoading, which are empty here.
                showProgress();
                uploadPhoto(mediaBean.getOriginalPath(), photoSide);
            }
        });
        rxGalleryFinal.openGallery();
    }

    /**
     * The dialog is built and given its listener only once, then reused. The isAdded check stops a
     * second tap from showing it while it is already on screen.
     */
    private void showHeadDialog() {
        if (headDialog == null) {
            headDialog = HeadDialog.newInstance();
            headDialog.setPickListener(new AuthCallback() {
                @Override
                public void onCameraClick() {
                    // A photo taken this way comes back through onActivityResult with
                    // CAMERA_REQUEST, not through the gallery subscription.
                    PhotoUtils.openCamera(AuthFragment.this);
                }

                @Override
                public void onAlbumClick() {
                    openGallery();
                }
            });
        }
        if (!headDialog.isAdded()) {
            headDialog.showDialog(getFragmentManager(), HeadDialog.class.getName(), false);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_auth;
    }

    /**
     * 0：正面，1：反面
     */
    private int photoSide;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture falls through silently, so no progress is shown and
        // nothing is uploaded. The captured image is read from the path held in
        // PhotoUtils.cameraUri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case PhotoUtils.CAMERA_REQUEST:
                    showProgress();
                    uploadPhoto(PhotoUtils.cameraUri.getPath(), photoSide);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores this screen's title each time it becomes visible again, because other screens
        // in the flow set their own.
        if (!hidden) {
            activity.setToolbarTitle("身份证识别");
        }
    }

    /**
     * These stay null until the matching upload succeeds, and both must be non-empty before the
     * next step is allowed.
     */
    private String frontUrl;
    private String backUrl;

    @OnClick({R.id.auth_btn, R.id.auth_forget, R.id.auth_id_back, R.id.auth_id_front})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_btn:
                // TextUtils.isEmpty treats null and empty alike, so a side that has never been
                // uploaded blocks the step.
                if (TextUtils.isEmpty(frontUrl) || TextUtils.isEmpty(backUrl)) {
                    getToaster().showToast("请上传身份证正反面");
                } else {
                    showFragment(AuthIdFragment.newInstance(frontUrl, backUrl), AuthIdFragment.class.getName(), true);
                }
                break;
            case R.id.auth_forget:
                break;
            case R.id.auth_id_back:
                // photoSide is set before the dialog opens, so whichever source is picked uploads
                // for this side.
                photoSide = 1;
                showHeadDialog();
                break;
            case R.id.auth_id_front:
                photoSide = 0;
                showHeadDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String message) {
        getToaster().showToast(message);
        dismissProgress();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity.setToolbarTitle("身份证识别");
    }

    /**
     * Compresses the image with Luban, which leaves images under 1024 KB as they are, then hands
     * the result file to the presenter with the side unchanged. A compression error goes to
     * showError, which also dismisses the progress.
     */
    private void uploadPhoto(String path, int side) {
        Luban.Builder builder =  Luban.with(activity);
        builder.load(path);
        builder.ignoreBy(1024);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                presenter.uploadPhoto(file, side);
            }

            @Override
            public void onError(Throwable e) {
                showError(e.getMessage());
            }
        });
        builder.launch();
    }

    /**
     * Picks the slot from photoSide. A value of 0 fills the front image and frontUrl, and any
     * other value fills the back. Hiding the shade label uncovers the loaded image, and a repeat
     * upload for a side replaces its URL.
     */
    @Override
    public void onUploadSuccess(String url) {
        getToaster().showToast("上传成功");
        dismissProgress();
        if (photoSide == 0) {
            getImageLoader().displayUrl(idFrontImage, url, null);
            frontUrl = url;
            idFrontShade.setVisibility(View.INVISIBLE);
        } else {
            getImageLoader().displayUrl(idBackImage, url, null);
            backUrl = url;
            idBackShade.setVisibility(View.INVISIBLE);
        }
    }
}
