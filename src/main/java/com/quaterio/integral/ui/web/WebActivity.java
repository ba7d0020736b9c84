/*
 * Displays a web page in an activity whose address and toolbar title arrive as intent extras
 * written by start. initData reads the extras, builds a WebView in code, adds it to the bound root
 * layout, sets the title and then calls initWebView, which starts loading the address and
 * configures JavaScript, storage, caching and navigation. The webView field is created only in
 * initData and torn down in onDestroy, which nulls it so the null check there guards repeated
 * teardown.
 */
package com.quaterio.integral.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

public class WebActivity extends BaseActivity {


    /**
     * Bound by WebActivity_ViewBinding; the WebView is added to it at runtime rather than declared
     * in the layout.
     */
    @BindView(R.id.activity_web_layout)
    LinearLayout rootLayout;

    //web视图
    private WebView webView;

    //标题
    private String title;

    //地址
    private String url;

    /**
     * Called at the end of initData, once webView and url are set; url is null when the extra was
     * absent.
     */
    private void initWebView() {

        webView.loadUrl(url);

        WebSettings websetting = webView.getSettings();
        websetting.setJavaScriptEnabled(true);//是否支持js
        websetting.setUseWideViewPort(true);//是否支持viewport
        websetting.setLoadWithOverviewMode(true);//是否使用概览模式加载页面
        websetting.setDomStorageEnabled(true);//是否开启dom存储api权限，默认false
        websetting.setAppCacheEnabled(false);//是否启用appcache功能，默认false
        websetting.setSavePassword(false);//是否保存密码，默认true，已弃用
        websetting.setSaveFormData(false);//是否保存表单数据，默认true，已弃用
        websetting.setAllowFileAccess(true);//是否可访问本地文件，默认true
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局方式
        //是否加载缓存文件
        websetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // LOAD_CACHE_ELSE_NETWORK, set just above, uses any cached copy even if expired and
        // fetches from the network only when nothing is cached. setMixedContentMode exists only
        // from API 21, hence the version guard; with NEVER_ALLOW an https page cannot load http
        // subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上不许安全页面加载不安全内容
            websetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The load callbacks only defer to the default WebViewClient; the override that changes
        // behaviour is shouldOverrideUrlLoading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Returning false lets this WebView load the clicked address itself, so link
            // navigation stays inside this activity instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置跳转
                return false;
            }
        });

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Reads the extras written by start under the same keys; a missing extra yields null.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The params ask for full width and height, with a rule placing the view below the
        // toolbar.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        // Created with the activity as context; it is attached to rootLayout before initWebView
        // configures and loads it.
        webView = new WebView(this);
        webView.setLayoutParams(layoutParams);

        rootLayout.addView(webView);
        setToolbarTitle(title);
        initWebView();
    }

    /**
     * Returns the same toolbar id that the WebView's layout rule refers to.
     */
    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * super.onDestroy runs first; the WebView is then given a null address, stripped of child
     * views and destroyed, and the field is nulled so a later call skips this block.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroyDrawingCache();
            webView.loadUrl(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Entry point for opening a page: the uri parameter is stored under the url key that initData
     * reads, alongside the title.
     */
    public static void start(Context context, String uri, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", uri);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

}
