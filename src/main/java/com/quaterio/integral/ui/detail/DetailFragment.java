/*
 * Shows one contract's details by id. initData asks the presenter to load the contract, and the
 * presenter answers through showContractDetail. That method fills the bound text views and keeps
 * the returned ContractInfo so the confirm-sign tap can open ShowContractFragment for it. The id
 * arrives in the arguments Bundle that newInstance builds.
 */
package com.quaterio.integral.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.entity.ContractInfo;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.detail.showcontract.ShowContractFragment;

public class DetailFragment extends BaseFrameFragment<DetailPresenterImpl, DetailModelImpl> implements DetailView {

    @BindView(R.id.tv_contract_image)
    SimpleDraweeView contractImage;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_is_authentication)
    TextView tvIsAuthentication;
    @BindView(R.id.tv_sign_account)
    TextView tvSignAccount;
    @BindView(R.id.tv_is_sign)
    TextView tvIsSign;
    @BindView(R.id.tv_confirm_sign)
    TextView tvConfirmSign;
    @BindView(R.id.back_btn)
    ImageView backBtn;

    /**
     * Read by initData for the load request, so it depends on parseArguments having filled it
     * first.
     */
    private Long contractId;

    /**
     * Holds the data of the latest response and is reused by the confirm-sign tap.
     */
    private ContractInfo contractInfo;

    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadContractDetail(contractId);
        // The sign account shows the stored mobile number from prefs, not response data. It is set
        // at once, without waiting for the load.
        tvSignAccount.setText(getPrefs().getMobile());
    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        // Expects the "id" long that newInstance stores. Bundle.getLong gives 0 if the key is
        // absent.
        contractId = savedInstanceState.getLong("id");
    }

    /**
     * Both loading callbacks are empty, so the presenter's showLoading and hideLoading calls have
     * no visible effect on this screen.
     */
    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @OnClick({R.id.back_btn, R.id.tv_confirm_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.back_btn:
            activity.onBackPressed();
            break;
        case R.id.tv_confirm_sign:
            // contractInfo is set only once showContractDetail has run; until the response arrives
            // the tap does nothing.
            if (contractInfo != null)
                showFragment(ShowContractFragment.newInstance(contractInfo, true), ShowContractFragment.class.getName(), true);
            break;
        default:
            break;
        }
    }

    @Override
    public void showContractDetail(ContractDetailResponse response) {
        contractInfo = response.getData();
        // Only the first contract file's path is loaded as the image. With a null or empty list
        // the image view is left as it was.
        if (contractInfo.getContractFiles() != null && contractInfo.getContractFiles().size() > 0) {
            getImageLoader().displayUrl(contractImage,
                    contractInfo.getContractFiles().get(0).getFilePath(), null);
        }
        tvContractName.setText(contractInfo.getName());
        tvContractStatus.setText(contractInfo.getStateName());
        tvSendName.setText(contractInfo.getMemberName());
        // The id is converted to a String so setText takes it as text.
        tvMemberId.setText(String.valueOf(contractInfo.getRecipientId()));
        tvStartTime.setText(contractInfo.getCreateDate());
        tvEndTime.setText(contractInfo.getEndTime());
        tvIsAuthentication.setText(contractInfo.getRecipientName());
        // The state name is shown twice, in the status view and in the is-sign view.
        tvIsSign.setText(contractInfo.getStateName());
        // TextUtils.equals returns false for a null state. A state equal to the string "4"
        // disables the confirm button, relabels it as expired and gives it the bg_login_false
        // background. Nothing in this class enables it again.
        if (TextUtils.equals(contractInfo.getState(), "4")) {
            tvConfirmSign.setEnabled(false);
            tvConfirmSign.setText("已过期");
            tvConfirmSign.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    /**
     * putLong unboxes id, so a null id throws NullPointerException here.
     */
    public static DetailFragment newInstance(Long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
