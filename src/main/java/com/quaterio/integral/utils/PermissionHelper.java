/*
 * Requests storage read, storage write and camera permissions at runtime through RxPermissions,
 * passing the combined outcome to an optional PermissionListener and showing a toast for each
 * refused permission. The listener field is read only when the outcome arrives, so setListener
 * must have run by then for the listener to be notified.
 */
package com.quaterio.integral.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.quaterio.integral.APP;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import unnamed.PermissionListener;

/**
 * 权限帮助类
 */
public class PermissionHelper {

    private PermissionListener listener;

    /**
     * CheckResult is suppressed because the Disposable returned by each subscribe is dropped.
     */
    @SuppressLint("CheckResult")
    public void requestPermissions(Activity activity) {
        // Both requests below run on the same RxPermissions instance for the same three permissions.
        final RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // request emits a single Boolean, true only when all three permissions are
                        // granted.
                        if (listener != null) listener.onResult(granted);
                    }
                });

        // requestEach emits one Permission per name, so each refusal is handled on its own.
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            // A refusal that may be asked again; otherwise the switch below names
                            // the permanently refused permission.
                            if (permission.shouldShowRequestPermissionRationale) {
                                // Asks the user to restart the app and agree to the permissions.
                                APP.getInstance().getToaster().showToast("请重新开启应用，并同意开启相关权限");
                            } else {
                                // Names outside these three cases show no toast.
                                switch (permission.name) {
                                    case Manifest.permission.CAMERA:
                                        APP.getInstance().getToaster().showToast("您永久拒绝了相机权限，请到设置中开启");
                                        break;
                                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                                        APP.getInstance().getToaster().showToast("您永久拒绝了读取手机储存权限，请到设置中开启");
                                        break;
                                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                        APP.getInstance().getToaster().showToast("您永久拒绝了写入手机储存权限，请到设置中开启");
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * May be null; the combined result is then dropped.
     */
    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }
}
