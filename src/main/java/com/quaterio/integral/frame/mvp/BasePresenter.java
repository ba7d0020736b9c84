/*
 * Base presenter that holds its view, its model and an RxManager. init stores the view and model
 * and then calls onStart, and onDestroy disposes every subscription the RxManager tracks.
 */
package com.quaterio.integral.frame.mvp;

import com.quaterio.integral.frame.rx.RxManager;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    public M model;
    public V view;
    public RxManager rxManager = new RxManager();

    protected void onStart() {

    }

    public void onDestroy() {
        rxManager.unsubscribe();
    }

    /**
     * The fields are assigned before onStart runs, so subclass onStart code can use both view and
     * model.
     */
    public void init(V view, M model) {
        this.model = model;
        this.view = view;
        onStart();
    }
}
