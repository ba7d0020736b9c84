/*
 * First-run guide screen that pages through three guide images and requests permissions as soon as
 * its data is set up. The permission result is kept in permissionGranted. The enter text becomes
 * visible when the last page is selected. Tapping it re-requests permissions while they are not
 * granted; otherwise it clears the first-run flag, opens MainActivity and finishes the host
 * activity.
 */
package com.quaterio.integral.ui.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseFragment;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionListener;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.guide_viewpager)
    ViewPager viewPager;
    @BindView(R.id.guide_text)
    TextView enterBtn;
    /**
     * Stays false until the permission listener reports a grant; enterClick reads it to choose
     * between retrying and leaving the guide.
     */
    private boolean permissionGranted = false;
    private PermissionHelper permissionHelper;

    @Override
    public void parseArguments(Bundle bundle) {

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initData(Bundle bundle) {
        requestPermission();
        initViewPager();
    }

    /**
     * Sets up the permission request and records its result.
     */
    private void requestPermission() {
        permissionHelper = new PermissionHelper();
        permissionHelper.setListener(new PermissionListener() {
            @Override
            public void onResult(Boolean granted) {
                // granted is a Boolean stored into a boolean, so it is unboxed here, and a later
                // false result overwrites an earlier true.
                permissionGranted = granted;
            }
        });
        permissionHelper.requestPermissions(activity);
    }

    private void initViewPager() {
        // With three pages, a limit of 3 keeps every page attached, so swiping back never rebuilds
        // an image.
        viewPager.setOffscreenPageLimit(3);
        List<Integer> guideImages = new ArrayList<>();
        guideImages.add(R.drawable.guide_one);
        guideImages.add(R.drawable.guide_two);
        guideImages.add(R.drawable.guide_three);

        GuidePageAdapter adapter = new GuidePageAdapter(activity, guideImages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For three images the last index is 2, so only the third page reveals the enter
                // text; moving back hides it with INVISIBLE, which keeps its layout space.
                if (position == guideImages.size() - 1) {
                    enterBtn.setVisibility(View.VISIBLE);
                } else {
                    enterBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.guide_text)
    void enterClick(){
        if (!permissionGranted){
            getToaster().showToast("权限获取失败，请重新确认");
            // The helper is only null if this runs before initData; in that case the toast is the
            // only response.
            if (permissionHelper == null){
                return;
            }
            permissionHelper.requestPermissions(activity);
            return;
        }
        // The first-run flag is cleared before leaving, so LaunchActivity shows the splash rather
        // than this guide next time.
        getPrefs().setFirst(false);
        MainActivity.launch(activity);
        activity.finish();
    }

}
