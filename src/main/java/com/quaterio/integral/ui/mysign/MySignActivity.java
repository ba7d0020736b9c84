/*
 * Displays the user's saved signature image. On start it asks SignImagePresenterImpl for the image
 * URL, and showSignImage loads that URL into a Fresco view and hides the hint text. Tapping the
 * image opens SigningActivity with request code 2. When that activity returns result code 2, the
 * image is fetched again so the new signature appears. Errors are shown as toasts.
 */
package com.quaterio.integral.ui.mysign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameActivity;

public class MySignActivity extends BaseFrameActivity<SignImagePresenterImpl, SignImageModelImpl>
        implements SignImageView {

    public static void start(Context context) {
        Intent intent = new Intent(context, MySignActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ms_image)
    SimpleDraweeView signImage;

    @BindView(R.id.ms_hint_text)
    TextView hintText;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_my_sign;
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
        getToaster().showToast(msg);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadSignImage();
    }

    @Override
    public void showSignImage(String url) {
        getImageLoader().displayUrl(signImage, url, null);
        // The hint stays visible until a URL arrives, so it remains when the server response
        // carries no data.
        hintText.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SigningActivity reports a saved signature with result code 2
        if (requestCode == 2 && resultCode == 2) {
            this.presenter.loadSignImage();
        }
    }

    @OnClick(R.id.ms_image)
    public void onViewClicked() {
        // Request code 2 must match the check in onActivityResult.
        startActivityForResult(new Intent(MySignActivity.this, SigningActivity.class), 2);
    }
}
