/*
 * Collects the first step of a company sign-up, which is a company name plus three uploaded
 * pictures (business license, ID front and ID back), and then passes the filled CompanyBean to
 * AddBankFragment. Tapping a picture records its slot in imageType and opens HeadDialog. Choosing
 * camera or album there yields a file path, which compressAndUpload shrinks with Luban and hands
 * to the presenter. onImageUploaded then stores the returned URL in the slot imageType names and
 * displays it. initData must run before any click, since it creates the company object that every
 * later step writes into.
 */
package com.quaterio.integral.ui.company.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.company.ExampleFragment;
import com.quaterio.integral.ui.company.bank.AddBankFragment;
import com.quaterio.integral.ui.personal.HeadDialog;
import com.quaterio.integral.utils.PhotoUtils;
import com.quaterio.integral.utils.SpanUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import unnamed.AuthCallback;

public class AddCompanyFragment extends BaseFrameFragment<AddCompanyPresenterImpl, AddCompanyModelImpl>
        implements AddCompanyView{
    @BindView(R.id.com_name_edit)
    EditText companyNameEdit;
    @BindView(R.id.com_license_image)
    SimpleDraweeView licenseImage;
    @BindView(R.id.com_license_cover)
    TextView licenseCover;
    @BindView(R.id.com_id_front_image)
    SimpleDraweeView idFrontImage;
    @BindView(R.id.com_id_front_cover)
    TextView idFrontCover;
    @BindView(R.id.com_id_back_image)
    SimpleDraweeView idBackImage;
    @BindView(R.id.com_id_back_cover)
    TextView idBackCover;
    @BindView(R.id.com_text_one)
    TextView textOne;
    @BindView(R.id.com_text_two)
    TextView textTwo;

    /**
     * Which picture slot the next finished upload fills: 1 is the license, 2 the ID front and 3
     * the ID back, as set in onViewClicked. Any other value, including the initial 0, makes
     * onImageUploaded ignore the URL.
     */
    private int imageType;
    /**
     * Created in initData. It collects the three uploaded URLs, and the name once "next" passes
     * validation.
     */
    private CompanyBean company;
    /**
     * Built on the first picture tap and reused afterwards, so its pick listener is attached only
     * once.
     */
    private HeadDialog headDialog;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_add_company;
    }

    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }

    @Override
    public void showError(String message) {
        // Also dismisses the progress shown in compressAndUpload, so both compression failures and
        // presenter upload errors clear it.
        super.showError(message);
        dismissProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture is handled here; album picks arrive through the
        // subscription in openGallery instead.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoUtils.CAMERA_REQUEST) {
                // The photo path is read from PhotoUtils.cameraUri, not from the returned Intent.
                String imagePath = PhotoUtils.cameraUri.getPath();
                compressAndUpload(imagePath);
            }
        }
    }

    @OnClick({R.id.com_license_layout, R.id.com_id_layout, R.id.com_license_image,
            R.id.com_id_front_image, R.id.com_id_back_image, R.id.com_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.com_license_layout:
                showFragment(ExampleFragment.newInstance(1),
                        ExampleFragment.class.getName(),true);
                break;
            case R.id.com_id_layout:
                showFragment(ExampleFragment.newInstance(2),
                        ExampleFragment.class.getName(),true);
                break;
            case R.id.com_license_image:
                // Setting the slot before the dialog opens is what lets onImageUploaded later know
                // where the URL belongs.
                imageType = 1;
                showHeadDialog();
                break;
            case R.id.com_id_front_image:
                imageType = 2;
                showHeadDialog();
                break;
            case R.id.com_id_back_image:
                imageType = 3;
                showHeadDialog();
                break;
            case R.id.com_next_btn:
                // The name is stored only after all four checks pass. company is non-null here
                // because initData created it.
                if (!validateInput())
                    return;
                company.setName(companyNameEdit.getText().toString().trim());
                showFragment(AddBankFragment.newInstance(company),
                        AddBankFragment.class.getName(),true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        textOne.setText(SpanUtils.colorText(getString(R.string.company_text_one),
                0, 1, R.color.color_ED6661));
        textTwo.setText(SpanUtils.colorText(getString(R.string.company_text_two),
                0, 1, R.color.color_ED6661));
        // Each call starts a fresh bean, so any URLs stored earlier are dropped.
        company = new CompanyBean();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows: first a
     * name that is blank after trimming, then the license, ID front and ID back URLs, where null
     * or empty counts as missing.
     */
    private boolean validateInput() {
        String companyName = companyNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            getToaster().showToast("请填写企业名称");
            return false;
        }
        String licenseSrc = company.getLicenseSrc();
        if (TextUtils.isEmpty(licenseSrc)) {
            getToaster().showToast("营业执照 未上传");
            return false;
        }
        String idFront = company.getIdentityFront();
        if (TextUtils.isEmpty(idFront)) {
            getToaster().showToast("法人身份证人像面 未上传");
            return false;
        }
        String idBack = company.getIdentityBack();
        if (TextUtils.isEmpty(idBack)) {
            getToaster().showToast("法人身份证国徽面 未上传");
            return false;
        }
        return true;
    }

    /**
     * 实例化
     */
    public static AddCompanyFragment newInstance() {
        return new AddCompanyFragment();
    }

    //调用相册
    private void openGallery() {
        // Configures a single-choice image picker with no camera tile and Fresco loading; the
        // subscription is registered before the gallery opens and receives the one chosen image.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(activity);
        rxGalleryFinal.image();
        rxGalleryFinal.radio();
        rxGalleryFinal.hideCamera();
        rxGalleryFinal.imageLoader(ImageLoaderType.FRESCO);
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                MediaBean mediaBean = imageRadioResultEvent.getResult();
                // The original path is compressed and uploaded into whatever slot imageType
                // already holds.
                String imagePath = mediaBean.getOriginalPath();
                compressAndUpload(imagePath);
            }
        });
        rxGalleryFinal.openGallery();
    }

    private void showHeadDialog() {
        if (headDialog == null) {
            headDialog = HeadDialog.newInstance();
            headDialog.setPickListener(new AuthCallback() {
                @Override
                public void onCameraClick() {
                    PhotoUtils.openCamera(AddCompanyFragment.this);
                }
                @Override
                public void onAlbumClick() {
                    openGallery();
                }
            });
        }
        // Skips showing when the reused dialog is already attached, so quick repeated taps do not
        // add it twice.
        if (!headDialog.isAdded()) {
            headDialog.showDialog(getFragmentManager(), HeadDialog.class.getName(), false);
        }
    }

    /**
     * Works asynchronously: Luban compresses the path and the resulting file goes to the
     * presenter. Nothing here records the slot, because imageType does that.
     */
    private void compressAndUpload(String imagePath) {
        Luban.Builder builder = Luban.with(activity);
        builder.load(imagePath);
        // Files of 1024 KB or less are passed on without compression.
        builder.ignoreBy(1024);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                presenter.uploadFile(file);
                // Progress appears only after compression succeeds, and is dismissed by
                // onImageUploaded or showError.
                showProgress();
            }

            @Override
            public void onError(Throwable e) {
                showError(e.getMessage());
            }
        });
        builder.launch();
    }

    @Override
    public void onImageUploaded(String url) {
        dismissProgress();
        // For example, after tapping the ID front image (imageType 2), the URL is saved as
        // identityFront, shown in idFrontImage and its cover text is hidden, so validateInput then
        // treats that slot as filled.
        switch (imageType) {
            case 1:
                company.setLicenseSrc(url);
                getImageLoader().displayUrl(licenseImage,
                        url, null);
                licenseCover.setVisibility(View.GONE);
                break;
            case 2:
                company.setIdentityFront(url);
                getImageLoader().displayUrl(idFrontImage,
                        url, null);
                idFrontCover.setVisibility(View.GONE);
                break;
            case 3:
                company.setIdentityBack(url);
                getImageLoader().displayUrl(idBackImage,
                        url, null);
                idBackCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
