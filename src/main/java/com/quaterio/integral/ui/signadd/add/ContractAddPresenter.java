/*
 * Turns contract photos into a PDF and sends it in two steps. createPdf scales and centres each
 * photo on a white page bitmap, writes all pages into one PdfDocument, saves it under the external
 * files path and passes it to uploadAndSend. The observer for that upload then calls
 * submitContract with the returned URL, plus the contract name and image paths read back from the
 * view. Every network call is composed with ApiSchedulers and subscribed with its own
 * ApiSubscriber on the shared rxManager; each shows loading on start, hides it on completion and
 * shows the API error message. Other calls upload one file or a batch of images, store the fetched
 * user in prefs, and refresh accounts on bus events of type 3.
 */
package com.quaterio.integral.ui.signadd.add;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.util.Log;

import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.BusEvent;

/**
 * 上传合同
 *
 */

public class ContractAddPresenter extends AddSignPresenter {

    private int pageWidth = AppUtils.getScreenWidth(); //合同照片宽度
    /**
     * Page height comes from the screen width divided by 0.805. For example, a 1080-pixel screen
     * gives 1080 / 0.805 = 1341.6, rounded to 1342. computeScale and fitBitmapToPage read both
     * page fields.
     */
    private int pageHeight = Math.round((float) AppUtils.getScreenWidth() / 0.805f); //合同照片高度

    /**
     * The view receives the response data together with the same files list that uploadImages
     * sent.
     */
    private Observer<UpdateImageResponse> createImageUploadObserver(final List<File> files) {
        return new ApiSubscriber<UpdateImageResponse>(rxManager) {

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
            public void onNext(UpdateImageResponse response) {
                view.onFilesUploaded(response.getData(), files);
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    /**
     * Observer for the final step of the contract flow; a successful submit only tells the view
     * through onContractUploaded.
     */
    private Observer<Status> createSubmitObserver() {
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
            public void onNext(Status status) {
                view.onContractUploaded();
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    /**
     * Used by uploadFile; only the URL inside the response data reaches the view.
     */
    private Observer<UpdateFileResponse> createFileUrlObserver() {
        return new ApiSubscriber<UpdateFileResponse>(rxManager) {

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
            public void onNext(UpdateFileResponse response) {
                view.onSignUploaded(response.getData().getUrl());
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    //合同文件上传完成后提交合同
    private Observer<UpdateFileResponse> createContractSendObserver() {
        // The submit starts only after the file upload emits. The uploaded file's URL is joined
        // with the name and image paths the view holds at that moment, and submitContract
        // subscribes a separate submit observer.
        return new ApiSubscriber<UpdateFileResponse>(rxManager) {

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
            public void onNext(UpdateFileResponse response) {
                submitContract(view.getContractName(), response.getData().getUrl(), view.getImagePaths());
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    private Observer<UserResponse> createUserInfoObserver() {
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
                //获取到用户信息
                User user = response.getData();
                // Saves the user before deriving flags. The auth flag is true only when
                // identityStatus equals "1"; TextUtils.equals yields false for null.
                APP.getInstance().getPrefs().saveUser(user);
                APP.getInstance().getPrefs().setAuth(TextUtils.equals(user.getIdentityStatus(), "1"));
                // Stored in the global constant even when the server sends no company status.
                SystemConst.companyStatus = user.getCompanyStatus();
                if (user.getCompany() != null) {
                    APP.getInstance().getPrefs().saveCompany(user.getCompany());
                    // Company data is saved whenever a company is present, but the company name is
                    // stored only when companyStatus is "2".
                    if (TextUtils.equals(user.getCompanyStatus(), "2") && user.getCompany() != null) {
                        APP.getInstance().getPrefs().setCompanyName(user.getCompany().getName());
                    }
                }
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is registered on rxManager under the BusEvent class name. Only events
        // of type 3 trigger refreshAccounts; all other types are ignored.
        rxManager.subscribe(BusEvent.class.getName(), new Consumer<BusEvent>() {

            @Override
            public void accept(BusEvent  busEvent) throws Exception {
                if (busEvent.getType() == 3) {
                    view.refreshAccounts();
                }
            }
        });
    }

    void loadUserInfo() {
        model.fetchUser()
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createUserInfoObserver());
    }

    //先上传合同文件，合同文件上传完成后调用接口提交合同
    void uploadAndSend(File file) {
        // Wraps the whole file as a multipart/form-data body and sends it as the part named "file"
        // under the file's own name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        model.uploadContractFile(body)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createContractSendObserver());
    }

    void uploadFile(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Builds the same part as uploadAndSend, but uses the model's uploadFile call and hands
        // the URL to the view instead of submitting.
        model.uploadFile(body)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createFileUrlObserver());
    }

    //图片缩放后居中绘制到页面上
    private Bitmap fitBitmapToPage(Bitmap bitmap) {
        // The scale never exceeds 1, so a small photo keeps its size and is only centred.
        float scale = computeScale(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        // A fresh ARGB_8888 bitmap of page size. It is filled white so any area the photo leaves
        // uncovered is white, not transparent.
        Bitmap bitmapPage = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapPage);
        canvas.drawColor(APP.getInstance().getResources().getColor(R.color.white));
        // Offsets the drawing so the scaled photo sits in the centre. For example, a 2000x1000
        // photo on a 1080x1342 page scales by 0.54 to 1080x540. The translation is (540 - 540, 671
        // - 270) = (0, 401).
        canvas.translate(pageWidth / 2 - w * scale / 2, pageHeight / 2 - h * scale / 2);
        canvas.drawBitmap(scaledBitmap, new Matrix(), null);
        return bitmapPage;
    }

    //上传图片文件
    void uploadImages(List<File> files) {
        // Each file becomes its own part named "file", and all parts go out in one request; an
        // empty list sends an empty part list.
        List<MultipartBody.Part> images = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile);
            images.add(body);
        }
        model.uploadImages(images).compose(ApiSchedulers.applySchedulers()).subscribe(createImageUploadObserver(files));
    }

    //提交合同
    void submitContract(String name, String url, List<String> pageUrls) {
        // Name, file URL and page list are passed to the model unchanged.
        model.submitContract(name, url, pageUrls).compose(ApiSchedulers.applySchedulers()).subscribe(createSubmitObserver());
    }

    /**
     * Builds one PDF page per entry and uploads the PDF after the last page, or shows an error when
     * it cannot be written; the image list must be at least as long as filePaths.
     */
    public void createPdf(List<String> filePaths, List<File> imageFiles) {
        // create a new document
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < filePaths.size(); i++) {
            Bitmap srcBitmap = BitmapFactory.decodeFile(imageFiles.get(i).getPath());
            Bitmap finalBitmap = fitBitmapToPage(srcBitmap);
            // These locals shadow the page fields. Because fitBitmapToPage returns a page-sized
            // bitmap, they hold the same values.
            int pageWidth = finalBitmap.getWidth();
            int pageHeight = finalBitmap.getHeight();
            // crate a page description
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create();
            // start a page
            PdfDocument.Page page = document.startPage(pageInfo);
            // draw the image on the page
            Canvas canvas = page.getCanvas();
            canvas.drawBitmap(finalBitmap, 0, 0, null);
            // finish the page
            document.finishPage(page);
            // Writing and uploading happen inside the loop, on the last iteration only. With an
            // empty filePaths the body never runs, so nothing is written or uploaded.
            if (i + 1 >= filePaths.size()) {
                String directory_path = SystemConst.externalFilesPath + "myPdf/";
                File file = new File(directory_path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The output path is fixed, so an earlier contract.pdf is removed and each run
                // replaces it.
                String targetPdf = directory_path + "contract.pdf";
                File filePath = new File(targetPdf);
                if (filePath.exists()) {
                    filePath.delete();
                }
                // try-with-resources closes the stream before the document is closed below.
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    document.writeTo(out);
                } catch (IOException e) {
                    Log.e("main", "error " + e.toString());
                    // A missing or cut-short file is not sent as the contract.
                    document.close();
                    view.showError("上传文件失败");
                    return;
                }
                // close the document
                document.close();
                // Reached only after the PDF was written and closed, so the upload sends the
                // complete file.
                uploadAndSend(filePath);
            }
        }

    }

    /**
     * Returns 1 when the bitmap fits the page. Otherwise it returns the largest factor that fits
     * both sides. For example, on a 1080x1342 page, 1500x1000 gives 1080/1500 = 0.72, and
     * 2000x3000 gives min(0.54, 0.447) = 0.447.
     */
    private float computeScale(Bitmap bitmap) {
        float scale = 1;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //case1: w>pageWidth && h<=pageHeight
        if (w > pageWidth && h <= pageHeight) {
            scale = (float) pageWidth / w;
        }
        //case2: w<=pageWidth && h>pageHeight
        if (w <= pageWidth && h > pageHeight) {
            scale = (float) pageHeight / h;
        }
        //case3: w>pageWidth && h>pageHeight
        if (w > pageWidth && h > pageHeight) {
            scale = Math.min((float) pageWidth / w, (float) pageHeight / h);
        }
        return scale;
    }
}
