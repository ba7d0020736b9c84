/*
 * Scene chooser fragment: clicks on the back button and on five scene layouts all reach
 * onViewClicked. The back button goes back, the hr scene opens a confirm dialog, and the other
 * scenes have no case. Confirming the dialog shows a DraftsFragment with argument 1. Each time the
 * fragment becomes visible, it sets the status bar colour to white.
 */
package com.quaterio.integral.ui.signadd;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseFragment;
import com.quaterio.integral.ui.signadd.add.AddSignDialog;
import com.quaterio.integral.ui.signadd.drafts.DraftsFragment;

import unnamed.DialogCallback;

/**
 * 选择6个场景
 */
@Deprecated
public class SignSceneFragment extends BaseFragment {

    /**
     * Created on first use and then reused, so its callback is set only once.
     */
    private AddSignDialog addSignDialog;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_sign_scene;
    }


    @Override
    public void parseArguments(Bundle bundle) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //设置状态栏颜色
        if (!hidden){
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white),0);
        }
    }



    @OnClick({R.id.scene_back_btn, R.id.ss_hr_layout, R.id.ss_bb_layout, R.id.ss_finance_layout, R.id.ss_internet_layout, R.id.ss_house_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scene_back_btn:
                activity.onBackPressed();
                break;
            case R.id.ss_hr_layout:
                showAddSignDialog();
                break;
        }
    }

    private void showAddSignDialog(){
        if (addSignDialog == null){
            addSignDialog = AddSignDialog.newInstance();
            addSignDialog.setCallback(new DialogCallback(){
                @Override
                public void onPrimary() {
                    showFragment(DraftsFragment.newInstance(1),
                            DraftsFragment.class.getName(),
                            true);
                }

                @Override
                public void onSecondary() {

                }
            });
        }
        // Skips show while the dialog is already added, so a repeated tap does not add it a second
        // time.
        if (!addSignDialog.isAdded()) {
            addSignDialog.show(getFragmentManager(), AddSignDialog.class.getName());
        }
    }

}
