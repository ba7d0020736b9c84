/*
 * Drives the contract-signing screen. Click handlers use SystemConst.accountType and the view's
 * permission checks to decide between two paths: fetch a signature image or the user's profile
 * from the model, or show images already on the contract or in prefs. Each server call goes
 * through ApiSchedulers.applySchedulers and gets a new ApiSubscriber bound to rxManager, which
 * shows and hides loading and passes API errors to view.showError. Fetched images go through
 * showSignImage, which places them in the Yi or Jia slot of view.showSignatures. Upload, SMS and
 * submit calls only report their outcome back to the view.
 */
package com.quaterio.integral.ui.detail.showcontract;

import android.text.TextUtils;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.global.SystemConst;

import io.reactivex.Observer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for signing a contract; each action picks a server call or shows stored signature
 * images depending on SystemConst.accountType ("1" or "2") and on what the view allows.
 */
public class SignContractPresenter extends ShowContractPresenter {

    /**
     * Puts url beside the other party's image; showSignatures takes the Yi image first and the Jia
     * image second, as every call in this class passes them. A recipient who may confirm or
     * preview sees url alone, and a recipient who may sign sees url next to the contract's Jia
     * signature. Anyone else sees the contract's Yi signature with url in the Jia slot. Confirm
     * and preview are checked first, so they win over sign when both are allowed.
     */
    private void showSignImage(String url) {
        if (view.canRecipientConfirm() || view.canRecipientPreview()) {
            view.showSignatures(url, "");
        } else if (view.canRecipientSign()) {
            view.showSignatures(url, view.getContractInfo().getJiaSignUrl());
        } else {
            view.showSignatures(view.getContractInfo().getYiSignUrl(), url);
        }
    }

    /**
     * Used for checkSmsCode; a successful response reports the signature as confirmed. Every
     * subscriber here calls showLoading on start and hideLoading on completion, so those
     * two calls bracket each request.
     */
    private Observer<Status> createSignSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(Status response) {
                view.onSignConfirmed();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    /**
     * Used for sendSmsCode; only shows the server's message text and does not change the
     * signature views.
     */
    private Observer<Status> createToastSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(Status response) {
                APP.getInstance().getToaster().showToast(response.getMessage());
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    /**
     * Used for submitSignedContract; a successful response is reported to the view as onSignSucceeded.
     */
    private Observer<Status> createSubmitSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(Status response) {
                view.onSignSucceeded();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    /**
     * Used when a signature image has to be fetched. A non-empty URL in the response data goes to
     * showSignImage. With no data or an empty URL, the user is told to create a signature first,
     * and showSignImage("") still redraws the images with this user's slot left empty.
     */
    private Observer<SignImageResponse> createSignImageSubscriber() {
        return new ApiSubscriber<SignImageResponse>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(SignImageResponse response) {
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    // 显示签名界面
                    showSignImage(response.getData().getUrl());
                } else {
                    APP.getInstance().getToaster().showToast("您未上传签名文件，请先生成签名！");
                    showSignImage("");
                }
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    /**
     * Used for uploadSignFile; passes the URL of the stored file from the response data to
     * view.onSignFileUploaded.
     */
    private Observer<UpdateFileResponse> createUploadSubscriber() {
        return new ApiSubscriber<UpdateFileResponse>(rxManager) {
            @Override
            public void onNext(UpdateFileResponse response) {
                view.onSignFileUploaded(response.getData().getUrl());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    /**
     * Used when the company seal is not yet in prefs. It stores the fetched user, the company and
     * the auth flag in prefs and the company status in SystemConst, then shows the seal only if
     * the response has one.
     */
    private Observer<UserResponse> createUserSubscriber() {
        return new ApiSubscriber<UserResponse>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(UserResponse response) {
                User user = response.getData();
                APP.getInstance().getPrefs().saveUser(user);
                APP.getInstance().getPrefs().saveCompany(user.getCompany());
                // Auth is true only when identityStatus is exactly "1"; any other value, null
                // included, stores false.
                APP.getInstance().getPrefs().setAuth(TextUtils.equals(user.getIdentityStatus(), "1"));
                SystemConst.companyStatus = user.getCompanyStatus();
                // A companyStatus of "0" leaves the stored company name as it was; any other
                // value, null included, overwrites it with the company's name.
                if (!TextUtils.equals(user.getCompanyStatus(), "0")) {
                    APP.getInstance().getPrefs().setCompanyName(user.getCompany().getName());
                }
                if (!TextUtils.isEmpty(user.getCompany().getCommonSealUrl())) {
                    // The fetched seal goes through showSignImage, so its slot depends on the
                    // view's recipient checks, unlike the cached-seal branches of the click
                    // handlers, which choose the slot themselves.
                    showSignImage(user.getCompany().getCommonSealUrl());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    public void onSignJiaClick() {
        // accountType "1" uses the Jia signature already on the contract if there is one, and fetches
        // one from the server only when it is empty. "2" uses the company seal.
        if (SystemConst.accountType.equals("1")) {
            if (TextUtils.isEmpty(view.getContractInfo().getJiaSignUrl())) {
                model.getSignImage()
                        .compose(ApiSchedulers.applySchedulers())
                        .subscribe(createSignImageSubscriber());
            } else {
                showSignImage(view.getContractInfo().getJiaSignUrl());
            }
        } else if (SystemConst.accountType.equals("2")) {
            // For accountType "2", view.onSignFailed is called before anything else, whether a
            // request follows or the cached seal is shown.
            view.onSignFailed();
            if (TextUtils.isEmpty(APP.getInstance().getPrefs().getCommonSealUrl())) {
                model.getUserInfo()
                        .compose(ApiSchedulers.applySchedulers())
                        .subscribe(createUserSubscriber());
            } else {
                // The cached seal fills the Jia slot next to the contract's Yi signature, without
                // a server call.
                view.showSignatures(view.getContractInfo().getYiSignUrl(), APP.getInstance().getPrefs().getCommonSealUrl());
            }
        }
    }

    /**
     * Mirrors onSignJiaClick for the Yi side: "1" reuses the contract's Yi signature or fetches
     * one when it is empty, and "2" uses the company seal. Any other accountType does nothing, and
     * accountType must not be null because equals is called on it.
     */
    void onSignYiClick() {
        if (SystemConst.accountType.equals("1")) {
            if (TextUtils.isEmpty(view.getContractInfo().getYiSignUrl())) {
                model.getSignImage()
                        .compose(ApiSchedulers.applySchedulers())
                        .subscribe(createSignImageSubscriber());
            } else {
                showSignImage(view.getContractInfo().getYiSignUrl());
            }
        } else if (SystemConst.accountType.equals("2")) {
            view.onSignFailed();
            if (TextUtils.isEmpty(APP.getInstance().getPrefs().getCommonSealUrl())) {
                model.getUserInfo()
                        .compose(ApiSchedulers.applySchedulers())
                        .subscribe(createUserSubscriber());
            } else {
                // Here the cached seal fills the Yi slot and the Jia slot is left empty.
                view.showSignatures(APP.getInstance().getPrefs().getCommonSealUrl(), "");
            }
        }
    }

    /**
     * Chooses the side from the view: a member who may sign works on the Jia signature, otherwise
     * a recipient who may sign works on the Yi signature. When neither check passes, nothing
     * happens. canMemberSign is checked first, so it wins when both are true.
     */
    public void onSignClick() {
        if (view.canMemberSign()) {
            if (SystemConst.accountType.equals("1")) {
                if (TextUtils.isEmpty(view.getContractInfo().getJiaSignUrl())) {
                    model.getSignImage()
                            .compose(ApiSchedulers.applySchedulers())
                            .subscribe(createSignImageSubscriber());
                } else {
                    showSignImage(view.getContractInfo().getJiaSignUrl());
                }
            } else if (SystemConst.accountType.equals("2")) {
                // For accountType "2" no request is made; after onSignFailed both signatures are
                // shown as they are stored on the contract.
                view.onSignFailed();
                view.showSignatures(view.getContractInfo().getYiSignUrl(), view.getContractInfo().getJiaSignUrl());
            }
        } else if (view.canRecipientSign()) {
            if (SystemConst.accountType.equals("1")) {
                if (TextUtils.isEmpty(view.getContractInfo().getYiSignUrl())) {
                    model.getSignImage()
                            .compose(ApiSchedulers.applySchedulers())
                            .subscribe(createSignImageSubscriber());
                } else {
                    showSignImage(view.getContractInfo().getYiSignUrl());
                }
            } else if (SystemConst.accountType.equals("2")) {
                view.onSignFailed();
                view.showSignatures(view.getContractInfo().getYiSignUrl(), view.getContractInfo().getJiaSignUrl());
            }
        }
    }

    /*
     * 上传文件
     */
    void uploadSignFile(File file) {
        // The whole file becomes the body of one form part named "file" that carries the file's
        // own name, and that part is what model.uploadSignFile receives.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        model.uploadSignFile(body)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createUploadSubscriber());
    }

    void sendSmsCode(String phone) {
        // The fixed "sign" value is passed to the model along with the phone number.
        model.sendSmsCode(phone, "sign")
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createToastSubscriber());
    }

    void checkSmsCode(String phone, String code) {
        model.checkSmsCode(phone, code)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSignSubscriber());
    }

    /**
     * id and url are handed to the model unchanged; a successful response reaches the view through
     * createSubmitSubscriber.
     */
    void submitSignedContract(Long id, String url) {
        model.submitSignedContract(id, url)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSubmitSubscriber());
    }
}
