/*
 * Fragment counterpart of BaseFrameActivity: onCreate builds the presenter and model from the
 * subclass's type arguments and calls presenter.init. Subscriptions are released in onDestroy,
 * so those made in onCreate last as long as the fragment, across any teardown of its view.
 */
package com.quaterio.integral.frame.base;

import android.os.Bundle;

import com.quaterio.integral.common.BaseFragment;
import com.quaterio.integral.frame.mvp.BaseModel;
import com.quaterio.integral.frame.mvp.BasePresenter;
import com.quaterio.integral.frame.mvp.BaseView;
import com.quaterio.integral.frame.utils.TUtil;

/**
 * 自动注入实体类
 */
public abstract class BaseFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment implements BaseView {

    public P presenter;
    public M model;

    @Override
    public void showError(String message) {
        // Satisfies BaseView by showing the text through the fragment's toaster.
        getToaster().showToast(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type argument index 0 is P and index 1 is M, the same order as in the activity base.
        presenter = (P) TUtil.newSuperTypeArgInstance(this, 0);
        model = (M) TUtil.newSuperTypeArgInstance(this, 1);
        presenter.init(this, model);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
