/*
 * Adds to the base view the one callback the presenter fires with the uploaded image's URL.
 */
package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.frame.mvp.BaseView;

public interface AddCompanyView extends BaseView {
    void onImageUploaded(String url);
}
