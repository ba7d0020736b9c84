/*
 * Lets the user draw a signature on a SignView and submit it. initData fixes the output path to
 * sign.png in the app's external files directory. The use button saves the drawing there and hands
 * the file to SigningPresenterImpl, which uploads and registers it; onSignSaved then closes the
 * screen with result code 2. The clear button wipes the drawing.
 */
package com.quaterio.integral.ui.mysign;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameActivity;
import com.quaterio.integral.ui.widget.SignView;

import java.io.File;

public class SigningActivity extends BaseFrameActivity<SigningPresenterImpl, SigningModelImpl>
        implements SigningView {

    @BindView(R.id.sign_view)
    SignView mPathView;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_signing;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        getToaster().showToast(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before any click, since the save handler writes to filePath.
        filePath = getExternalFilesDir(null).getAbsolutePath() +
                File.separator + "sign.png";
    }

    private String filePath;

    @OnClick({R.id.sign_use_btn, R.id.sign_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_use_btn:
                if (mPathView.getTouched()) {
                    // The progress indicator opens only after the file is written, inside the save
                    // callback. Both showError and onSignSaved close it.
                    mPathView.save(filePath, false, 10, file -> {
                        showProgress();
                        presenter.uploadSignFile(file);
                    });
                } else {
                    getToaster().showToast("您没有签名");
                }
                break;
            case R.id.sign_clear:
                mPathView.clear();
                break;
        }

    }

    @Override
    public void onSignSaved() {
        dismissProgress();
        // Result code 2 is what MySignActivity checks before reloading the image.
        setResult(2);
        finish();
    }
}
