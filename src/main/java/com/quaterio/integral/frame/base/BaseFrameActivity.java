/*
 * Base activity that builds its presenter and model from the generic type arguments of the
 * concrete subclass and connects them. On create, it registers the activity with ActivityStack,
 * instantiates P and M by reflection, and calls presenter.init. On destroy, it removes the
 * activity from the stack and has the presenter release its Rx subscriptions.
 */
package com.quaterio.integral.frame.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quaterio.integral.common.BaseActivity;
import com.quaterio.integral.frame.mvp.BaseModel;
import com.quaterio.integral.frame.mvp.BasePresenter;
import com.quaterio.integral.frame.mvp.BaseView;
import com.quaterio.integral.frame.utils.TUtil;
import com.quaterio.integral.utils.ActivityStack;

/**
 * 自动注入实体类
 */
public abstract class BaseFrameActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity implements BaseView {

    public P presenter;
    public M model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        // Index 0 and index 1 refer to the first and second type arguments of the subclass's
        // generic superclass, so subclasses must declare them in the order <Presenter, Model>.
        presenter = (P) TUtil.newSuperTypeArgInstance(this, 0);
        model = (M) TUtil.newSuperTypeArgInstance(this, 1);
        // init has to run after both objects exist: it stores the view and model on the presenter
        // and then calls the presenter's onStart hook.
        presenter.init(this, model);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        // The null check covers the case where onCreate failed before the presenter was assigned;
        // onDestroy disposes all RxManager subscriptions.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
