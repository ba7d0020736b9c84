/*
 * Sets up the process-wide services once and exposes them through a static instance. onCreate sets
 * instance first. It then turns on Stetho and sets debug logging, initializes AppContext, Fresco
 * and the toast library, and creates the image loader, the toast helper and a wrapper around the
 * default SharedPreferences. The base activity and fragments later read these through
 * getInstance().
 */
package com.quaterio.integral;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.hjq.toast.ToastUtils;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.utils.LogUtils;
import com.quaterio.integral.utils.ToastHelper;
import com.quaterio.integral.utils.UserPrefs;

import unnamed.ImageLoader;
import unnamed.FrescoConfigFactory;
import unnamed.FrescoImageLoader;

public class APP extends Application {

    /**
     * Assigned in onCreate and null before it, so getInstance() and the getters below are only
     * usable after application creation.
     */
    public static APP instance;
    private ToastHelper toaster;
    private ImageLoader imageLoader;
    private UserPrefs preferences;

    public static APP getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return this.imageLoader;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    public UserPrefs getPrefs() {
        return this.preferences;
    }

    public ToastHelper getToaster() {
        return this.toaster;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the later setup steps and any component created afterwards can already
        // call getInstance().
        instance = this;

        //日志初始化
        Stetho.initializeWithDefaults(instance);
        // Debug logging is enabled in every environment except Release.
        LogUtils.setDebug(SystemConst.environment != SystemConst.Environment.Release);

        AppContext.getInstance().init(instance.getApplicationContext());

        Fresco.initialize(instance, FrescoConfigFactory.createConfig(this));

        imageLoader=new FrescoImageLoader();

        //Toast helper
        ToastUtils.init(instance);

        toaster=new ToastHelper();
        preferences=new UserPrefs(PreferenceManager.getDefaultSharedPreferences(this));
    }
}
