/*
 * Hosts the main screen: three fragments are created once in initData and swapped into the
 * container by a bottom radio bar. A VIEW intent, at launch or through onNewIntent, becomes a file
 * path handed to the add-sign fragment, and checking the third radio button brings that fragment
 * forward. navigateToLogin clears the stored user and restarts login in a fresh task; errors are
 * shown as toasts.
 */
package com.quaterio.integral.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameActivity;
import com.quaterio.integral.ui.login.LoginActivity;
import com.quaterio.integral.ui.main.child.HomeFragment;
import com.quaterio.integral.ui.main.child.MyFragment;
import com.quaterio.integral.ui.signadd.add.AddSignFragment;
import com.quaterio.integral.utils.FileUtils;

import java.util.Objects;

public class MainActivity
        extends BaseFrameActivity<MainPresenterImpl, MainModelImpl>
        implements MainView {

    @BindView(R.id.bottom_bar)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_three)
    RadioButton threeRadio;

    private HomeFragment homeFragment;
    private AddSignFragment addSignFragment;
    private MyFragment myFragment;

    /**
     * Still empty when initData passes it to AddSignFragment.newInstance, since handleIntent runs
     * after the fragment is made.
     */
    private String filePath = "";

    private void initBottomBar() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_one:
                        showFragment(homeFragment, HomeFragment.class.getName(), false);
                        break;
                    case R.id.radio_three:
                        showFragment(addSignFragment, AddSignFragment.class.getName(), false);
                        break;
                    case R.id.radio_five:
                        showFragment(myFragment, MyFragment.class.getName(), false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Setting the listener fires no event, so the home fragment is shown explicitly for the
        // first screen.
        showFragment(homeFragment, HomeFragment.class.getName(), false);
    }

    @Override
    protected Integer getContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void navigateToLogin() {
        getPrefs().clearUser();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back from login cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setExitOnDoubleBack(true);
        setFitSystemWindows(false);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        homeFragment = HomeFragment.newInstance();
        addSignFragment = AddSignFragment.newInstance(filePath);
        myFragment = MyFragment.newInstance();
        initBottomBar();
        handleIntent(getIntent());
    }

    @Override
    public void showError(String errorMsg) {
        getToaster().showToast(errorMsg);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            // A file URI already carries a filesystem path that only needs percent-decoding; other
            // schemes go through FileUtils, and requireNonNull throws if the VIEW intent has no
            // data.
            if (TextUtils.equals(Objects.requireNonNull(uri).getScheme(), "file")) {
                filePath = Uri.decode(Objects.requireNonNull(uri).getEncodedPath());
            } else {
                filePath = FileUtils.getFilePathFromUri(this, uri);
            }
            // Checking the button fires the bar listener, which shows the add-sign fragment before
            // the path arrives; if it was already checked, no event fires.
            threeRadio.setChecked(true);
            // Once initData has run this is not null, so the usual path hands the new file to the
            // existing fragment through onFileSelected.
            if (addSignFragment == null) {
                addSignFragment = AddSignFragment.newInstance(filePath);
                showFragment(addSignFragment, AddSignFragment.class.getName(), false);
            } else {
                addSignFragment.onFileSelected(filePath);
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
