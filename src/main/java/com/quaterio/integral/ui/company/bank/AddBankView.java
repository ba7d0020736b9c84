/*
 * The screen callbacks the presenter uses to report a successful submit and deliver a loaded
 * region list.
 */
package com.quaterio.integral.ui.company.bank;

import com.quaterio.integral.entity.CityInfo;
import com.quaterio.integral.frame.mvp.BaseView;

import java.util.List;

public interface AddBankView extends BaseView {
    
    void showSubmitSuccess();
    
    void showCityList(List<CityInfo> cityList);
}
