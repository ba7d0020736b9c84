/*
 * Collects a contract recipient's name, mobile number and deadline in either a personal or a
 * company panel, then submits them through the presenter. The radio group toggles which panel is
 * visible. Panel visibility decides which panel's filled flags enable the submit button, while the
 * checked radio button decides which panel's text is sent. On submit, the SendContractParam
 * received at creation is filled in place, and it is forwarded to SignFragment when the presenter
 * reports success through toSignPage.
 */
package com.quaterio.integral.ui.signadd.receiver;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.signadd.sign.SignFragment;
import com.quaterio.integral.utils.AppUtils;
import com.quaterio.integral.utils.KeyboardUtils;

import java.util.Date;
import java.util.Objects;

public class ReceiverFragment extends BaseFrameFragment<ReceiverPresenterImpl, ReceiverModelImpl> implements ReceiverView {

    /**
     * Stores the param under the key "param", the same key parseArguments reads, so the two must
     * change together.
     */
    public static ReceiverFragment newInstance(SendContractParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", param);
        ReceiverFragment fragment = new ReceiverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Despite its name this is a TextView; initData fills it from sendParam, and submit reads it
     * back as the contract name.
     */
    @BindView(R.id.receiver_contract_name)
    TextView contractNameEdit;
    @BindView(R.id.receiver_name)
    EditText nameEdit;
    @BindView(R.id.receiver_mobile)
    EditText mobileEdit;
    /**
     * Both deadline fields are TextViews written only by the time picker; a click on either opens
     * the picker, not a keyboard.
     */
    @BindView(R.id.receiver_dateline)
    TextView datelineEdit;
    @BindView(R.id.company_name)
    EditText companyNameEdit;
    @BindView(R.id.receiver_btn)
    Button receiverBtn;
    @BindView(R.id.rg_offer_type)
    RadioGroup rgOfferType;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.company_mobile)
    EditText companyMobile;
    @BindView(R.id.company_dateline)
    TextView companyDateline;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;

    /**
     * Each flag mirrors whether its field currently holds any text. Personal and company flags are
     * kept apart, so switching panels keeps the other panel's state.
     */
    private boolean nameFilled;
    private boolean mobileFilled;
    private boolean datelineFilled;
    private boolean companyNameFilled;
    private boolean companyMobileFilled;
    private boolean companyDatelineFilled;

    /**
     * Received through the arguments and mutated in place on submit; the same object is later
     * handed to SignFragment.
     */
    private SendContractParam sendParam;
    /**
     * One picker serves both deadline fields; the panel visible when a date is confirmed decides
     * which field receives it.
     */
    private TimePickerView timePicker;

    /**
     * Wires the six text watchers that recompute the submit button state on every edit. Only
     * emptiness is checked, so whitespace-only input counts as filled.
     */
    private void addTextWatchers() {
        // Flags update in onTextChanged, which also fires for programmatic setText, so the
        // picker's writes to the deadline fields reach the flags as well.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mobileFilled = true;
                } else {
                    mobileFilled = false;
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        datelineEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    datelineFilled = true;
                } else {
                    datelineFilled = false;
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        companyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    companyNameFilled = true;
                } else {
                    companyNameFilled = false;
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        companyMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    companyMobileFilled = true;
                } else {
                    companyMobileFilled = false;
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        companyDateline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    companyDatelineFilled = true;
                } else {
                    companyDatelineFilled = false;
                }
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTimePicker() {
        // Runs when the user confirms a date in the picker.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.after(AppUtils.getDateAfterMillis(30 * 60 * 1000L))) { //合同截止日期不能小于30分钟
                    // The comparison is strict, so a date equal to the cutoff from
                    // AppUtils.getDateAfterMillis(1,800,000 ms) is rejected along with anything
                    // earlier.
                    if (isCompanySelected()) {
                        companyDateline.setText(AppUtils.formatDate(date));
                    } else {
                        datelineEdit.setText(AppUtils.formatDate(date));
                    }
                } else {
                    // Clearing the field fires its watcher, which unsets the flag and disables the
                    // button, so an earlier valid date does not stay behind.
                    if (isCompanySelected()) {
                        companyDateline.setText("");
                    } else {
                        datelineEdit.setText("");
                    }
                    getToaster().showToast("合同截止日期过短");
                }
            }
        });
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.setDividerColor(getResources().getColor(R.color.font_grey));
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.theme_color));
        pickerBuilder.setTextColorOut(getResources().getColor(R.color.font_black));
        pickerBuilder.setOutSideColor(0x33000000);
        // All six wheel columns are enabled, so the chosen value carries a time of day as well as
        // a date.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true});
        // Built once; initData calls this after addTextWatchers, and onViewClicked only shows the
        // built picker.
        timePicker = pickerBuilder.build();
    }

    /**
     * Enables submit only when the visible panel has all three flags set, ignoring the hidden
     * panel's flags. Example: with the personal name, mobile and deadline filled, switching to
     * company with empty company fields leaves companyNameFilled false, so the button turns
     * disabled.
     */
    private void updateButtonState() {
        if ((llPersonal.getVisibility() == View.VISIBLE && nameFilled && mobileFilled && datelineFilled) ||
                (llCompany.getVisibility() == View.VISIBLE && companyNameFilled && companyMobileFilled && companyDatelineFilled)) {
            receiverBtn.setEnabled(true);
            // The drawable is swapped together with the enabled state so the button's look follows
            // it.
            receiverBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
        } else {
            receiverBtn.setEnabled(false);
            receiverBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    /**
     * Reads panel visibility rather than the radio group, as updateButtonState does; the radio
     * listener set in initData keeps visibility in step with the checked button.
     */
    private boolean isCompanySelected() {
        return llCompany.getVisibility() == View.VISIBLE;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_receiver;
    }

    /**
     * Reapplies the theme status bar color each time the fragment is shown again, matching what
     * initData does on first setup.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.theme_color), 0);
        }
    }

    /**
     * Clicks on these four ids reach this method through the generated
     * ReceiverFragment_ViewBinding.
     */
    @OnClick({R.id.receiver_back_btn, R.id.receiver_dateline, R.id.receiver_btn, R.id.company_dateline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receiver_back_btn:
                activity.onBackPressed();
                break;
            case R.id.receiver_dateline:
            case R.id.company_dateline:
                // Hides the soft keyboard before showing the shared picker, using datelineEdit
                // even when the company deadline was clicked.
                KeyboardUtils.hideSoftInput(datelineEdit);
                timePicker.show();
                break;
            case R.id.receiver_btn:
                // contractType: "1" = personal recipient, "2" = company recipient;
                // sendType is derived from it together with SystemConst.accountType
                String sendType = "";
                // getCheckedRadioButtonId returns -1 when nothing is checked; like rbPersonal,
                // that maps to contractType "1".
                int checkId = rgOfferType.getCheckedRadioButtonId();
                String contractType = (checkId == rbCompany.getId() ? "2" : "1");
                String contractName = contractNameEdit.getText().toString().trim();
                // Name, phone and deadline come from the panel matching contractType, which is
                // taken from the radio group here and not from panel visibility.
                String receiverName = (Objects.equals(contractType, "1") ? nameEdit.getText().toString().trim() : companyNameEdit.getText().toString().trim());
                String receiverPhone = (Objects.equals(contractType, "1") ? mobileEdit.getText().toString().trim() : companyMobile.getText().toString().trim());
                String dateline = (Objects.equals(contractType, "1") ? datelineEdit.getText().toString().trim() : companyDateline.getText().toString().trim());
                // Only the trimmed length is checked, so any 11 or more characters pass; a
                // 10-character value is rejected with a toast and nothing is sent.
                if (receiverPhone.length() < 11) {
                    getToaster().showToast("请填写11位的手机号");
                    return;
                }
                // The param is filled before the request so toSignPage can forward it unchanged;
                // if the request fails, these values stay set on the object.
                sendParam.setName(contractName);
                sendParam.setRecipientName(receiverName);
                sendParam.setRecipientPhone(receiverPhone);
                sendParam.setEndTime(dateline);
                // With SystemConst.accountType and contractType as inputs, "1"/"1"→1, "1"/"2"→2, "2"/"2"→3
                // and "2"/"1"→4. Any other value of SystemConst.accountType leaves sendType empty.
                if (Objects.equals(SystemConst.accountType, "1") && Objects.equals(contractType, "1")) {
                    sendType = "1";
                } else if (Objects.equals(SystemConst.accountType, "1") && Objects.equals(contractType, "2")) {
                    sendType = "2";
                } else if (Objects.equals(SystemConst.accountType, "2") && Objects.equals(contractType, "2")) {
                    sendType = "3";
                } else if (Objects.equals(SystemConst.accountType, "2") && Objects.equals(contractType, "1")) {
                    sendType = "4";
                }
                // Stored on the param and also sent as the third request argument below.
                sendParam.setSendType(sendType);

                // Navigation happens later, only when the presenter's subscriber receives a result
                // and calls toSignPage.
                presenter.submitContract(receiverName, receiverPhone, sendType);
                break;
        }
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Reads the object stored by newInstance; initData dereferences sendParam, so the fragment
        // must be created through newInstance with a param.
        sendParam = bundle.getParcelable("param");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.theme_color), 0);
        // Starts disabled because every flag starts false; the watchers added next keep the button
        // in step afterwards.
        receiverBtn.setEnabled(false);
        addTextWatchers();
        initTimePicker();
        // The contract name field has no watcher, so setting it does not touch the button state.
        contractNameEdit.setText(sendParam.getName());

        // Switching panels only changes visibility and recomputes the button from the newly
        // visible panel's flags; neither panel's text is cleared.
        rgOfferType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_personal:
                    llCompany.setVisibility(View.GONE);
                    llPersonal.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_company:
                    llCompany.setVisibility(View.VISIBLE);
                    llPersonal.setVisibility(View.GONE);
                    break;
            }
            updateButtonState();
        });
    }

    @Override
    public void toSignPage() {
        // Forwards the param filled on submit, so SignFragment receives the contract name,
        // recipient, deadline and sendType.
        showFragment(SignFragment.newInstance(sendParam),
                SignFragment.class.getName(), true);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
