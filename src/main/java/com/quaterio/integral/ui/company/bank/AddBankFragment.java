/*
 * Collects a company's legal representative and bank account details, validates them and submits
 * them through the presenter. The company arrives as a parcelable argument and is filled in place
 * before submit. The address field uses one options picker in two rounds: a tap loads or reuses
 * the top-level region list, picking a province calls loadCityList with its id, the presenter
 * returns the child list to showCityList, and picking a city writes province plus city into the
 * field.
 */
package com.quaterio.integral.ui.company.bank;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.CityInfo;
import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.entity.ProvinceBean;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.global.SystemConst;

import java.util.ArrayList;
import java.util.List;

import unnamed.PickerBuilder;

public class AddBankFragment extends BaseFrameFragment<AddBankPresenterImpl, AddBankRemoteModel> implements AddBankView {
    
    @BindView(R.id.bank_company_name)
    TextView     companyName;
    @BindView(R.id.bank_name_edit)
    TextView     identityNameEdit;
    @BindView(R.id.bank_id_edit)
    TextView     identityEdit;
    @BindView(R.id.bank_branch_edit)
    EditText     branchEdit;
    @BindView(R.id.bank_bank_edit)
    EditText     bankEdit;
    @BindView(R.id.bank_account_edit)
    EditText     accountEdit;
    @BindView(R.id.bank_address_edit)
    TextView     addressEdit;
    
    /**
     * Holds the top-level regions from the first load; later child lists never replace it, so the
     * first picker round always indexes into it.
     */
    private List<CityInfo>       cityList;
    private OptionsPickerView    pickerView;
    private CompanyBean          company;
    
    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }
    
    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_add_bank;
    }
    
    @OnClick({R.id.bank_address_edit, R.id.bank_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.bank_address_edit:
            // An empty list means the top level has not arrived yet, so it is requested; otherwise
            // the cached list is shown again without a request, which also resets the picker to
            // top-level items.
            if (cityList.size() == 0) {//加载一级
                presenter.loadCityList(100000);
            } else {
                showCityList(cityList);
            }
            break;
        case R.id.bank_confirm_btn:
            String identityName = identityNameEdit.getText().toString().trim();
            String identity = identityEdit.getText().toString().trim();
            String branch = branchEdit.getText().toString().trim();
            String bank = bankEdit.getText().toString().trim();
            String account = accountEdit.getText().toString().trim();
            String address = addressEdit.getText().toString().trim();
            // Checks run in screen order and stop at the first failure with one toast, so only one
            // problem is reported per tap.
            if (TextUtils.isEmpty(identityName)) {
                getToaster().showToast("请填写 法人姓名");
                return;
            }
            if (TextUtils.isEmpty(identity)) {
                getToaster().showToast("请填写 法人身份证号");
                return;
            }
            // The ID number must be exactly 18 characters after trimming; for example 17
            // characters passes the empty check but stops here, and no other format check is made.
            if (identity.length() != 18) {
                getToaster().showToast("请填写 正确的法人身份证号");
                return;
            }
            if (TextUtils.isEmpty(branch)) {
                getToaster().showToast("请填写 开户支行名称");
                return;
            }
            if (TextUtils.isEmpty(bank)) {
                getToaster().showToast("请填写 银行名称");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                getToaster().showToast("请填写 银行帐号");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                getToaster().showToast("请填写 开户行所在地");
                return;
            }
            // Values are written into the bean received from the arguments, which is then sent
            // whole to the presenter.
            company.setIdentityName(identityName);
            company.setIdentity(identity);
            company.setBranch(branch);
            company.setAccountBank(bank);
            company.setAccount(account);
            company.setBankAddress(address);
            
            presenter.submit(company);
            break;
        }
    }
    
    /**
     * An empty selectedProvince means the next pick is a province; otherwise it is a city.
     */
    private String selectedProvince;
    private String selectedCity;
    
    @Override
    public void initData(Bundle savedInstanceState) {
        cityList = new ArrayList<>();
        provinceList = new ArrayList<>();
        companyName.setText("户名：" + company.getName());
        initPicker();
    }
    
    @Override
    public void parseArguments(Bundle bundle) {
        company = bundle.getParcelable("company");
    }
    
    /**
     * 显示城市列表
     */
    @Override
    public void showCityList(List<CityInfo> cities) {
        // Rebuilds the picker items from whatever level was loaded, keeping position i aligned
        // with cities.get(i) so a picked index maps back to the same region.
        provinceList.clear();
        for (int i = 0; i < cities.size(); i++) {
            provinceList.add(new ProvinceBean(i, cities.get(i).getName(), "描述部分", "其他数据"));
        }
        pickerView.setPicker(provinceList);
        // Only the first, top-level list is cached; for example after a province pick the child
        // cities fill provinceList while cityList still holds the provinces.
        if (cityList.size() == 0) {
            cityList = cities;
        }
        // If the picker is still on screen, the new list is shown after 500 ms rather than at
        // once.
        if (pickerView.isShowing()) {
            //延迟显示
            new Handler().postDelayed(() -> pickerView.show(), 500);
        } else {
            pickerView.show();
        }
    }
    
    private ArrayList<ProvinceBean> provinceList;
    
    private void initPicker() {
        // 第一次选择省份并加载下一级，第二次选择城市并填入地址
        PickerBuilder builder = new PickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // First pick: the index points into cityList, whose name is stored and whose id
                // loads the children. Second pick: the index points into provinceList, now holding
                // those children; the combined name is written and both selections reset so the
                // next tap starts over.
                if (TextUtils.isEmpty(selectedProvince)) {
                    selectedProvince = cityList.get(options1).getName();
                    presenter.loadCityList(cityList.get(options1).getId());
                } else {
                    if (TextUtils.isEmpty(selectedCity)) {
                        selectedCity = provinceList.get(options1).getPickerViewText();
                        addressEdit.setText(selectedProvince + selectedCity);
                        selectedProvince = "";
                        selectedCity = "";
                    }
                }
            }
        });
        builder.setOnClickListener(v -> {//取消时清空已选省市
            selectedProvince = "";
            selectedCity = "";
        });
        builder.setTitle("确认");
        builder.setTextSize(16);
        builder.setDividerHeight(2f);
        builder.setTextColor(getResources().getColor(R.color.subline));
        builder.setOffset(0, 0);
        builder.setSubmitColor(getResources().getColor(R.color.font_grey));
        builder.setBackgroundColor(getResources().getColor(R.color.theme_color));
        builder.setDividerColor(getResources().getColor(R.color.font_black));
        builder.setCyclic(true);
        builder.setCancelable(false);
        builder.setTitleColor(0x33000000);
        pickerView = builder.build();
    }
    
    
    @Override
    public void showLoading() {
        
    }
    
    @Override
    public void hideLoading() {
        
    }
    
    /**
     * Stores the company name and sets companyStatus to "1", then returns result code 1 to the
     * caller.
     */
    @Override
    public void showSubmitSuccess() {
        getToaster().showToast("提交成功");
        SystemConst.companyStatus = "1";
        getPrefs().setCompanyName(company.getName());
        activity.setResult(1);
        activity.finish();
    }
    
    /**
     * Passes the company under the "company" key that parseArguments reads.
     */
    public static AddBankFragment newInstance(CompanyBean company) {
        Bundle args = new Bundle();
        args.putParcelable("company", company);
        AddBankFragment fragment = new AddBankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
