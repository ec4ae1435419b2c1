/*
 * Shows one run's details as a web page. The address is a fixed prefix plus the labelId route
 * parameter, and the title bar shows the run's start time. The page loads only when a network is
 * connected; otherwise the activity shows a toast and closes. Main-frame load errors switch the
 * WebView to a bundled error page, whose script can call back through the jsinterface object to
 * reload the run page or open the system settings.
 */
package com.brinorix.wirstband.home.main.page;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityRunningWebBinding;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.RetrofitInstance;

import java.util.Date;

@Route(path = "/ui/label/run_detail_web")

public class RunDetailFromWebActivity extends BaseActicity {
    /**
     * These fields are filled from the launching Intent by the generated router injector, with 0
     * when an extra is absent.
     */
    @Autowired
    protected int mode;
    @Autowired
    protected int duration;
    @Autowired
    protected int distance;
    @Autowired
    protected int calorie;
    @Autowired
    protected int labelId;
    @Autowired
    protected long startTime;

    private ActivityRunningWebBinding mBinding;
    private String url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_running_web);
        initView(savedInstanceState);
    }

    private void initView(@Nullable Bundle savedInstanceState) {

        // labelId is the only parameter sent to the page; with the default 0 the address still
        // builds and ends in "&labelid=0".
        url = RetrofitInstance.RUN_DETAILS_WEB_URL_PREFIX + "&labelid=" + labelId;
        LogUtil.d("yftest","Run detail url:" + url);
        mBinding.title.atBtnLeft.setOnClickListener(view -> {finish();});
        // startTime is used as milliseconds since the epoch, which is what new Date(long) expects.
        mBinding.title.atTvTitle.setText(TimeUtil.formatDate(new Date(startTime), "yyyy-MM-dd HH:mm"));
        mBinding.title.ivType.setImageResource(R.mipmap.yf_icon_run_small);
        mBinding.title.atBtnRight.setOnClickListener(view -> {
            share();
        });
        WebSettings webSet = mBinding.rdWebview.getSettings();
        webSet.setJavaScriptEnabled(true);
        //优先使用缓存，不能确保数据和服务器同步
        webSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            showToast(R.string.net_unuse);
            finish();
        } else {
            // Clearing the cache first means this load is fetched from the network even though the
            // mode set above prefers cached copies.
            mBinding.rdWebview.clearCache(true);
            if (!TextUtils.isEmpty(url)) {
                mBinding.rdWebview.loadUrl(url);
            }
            mBinding.rdWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    mBinding.loadProgress.setProgress(newProgress);
                    // The bar is hidden once loading reaches 100 and is shown again only by
                    // errorReload.
                    if (newProgress == 100) {
                        mBinding.loadProgress.setVisibility(View.GONE);
                    }
                }
            });
            mBinding.rdWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Older callback for main-page failures; the error page's file name comes from
                    // a string resource, so it can differ by language.
                    view.loadUrl("file:///android_asset/html/" + getString(R.string.error_html));
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // This newer overload reports failures for every resource; only main-frame
                    // failures replace the page, so a failed image or script leaves the run page
                    // in place.
                    if (request.isForMainFrame()) {
                        view.loadUrl("file:///android_asset/html/" + getString(R.string.error_html));
                    }
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);

                }
            });
            //设置js回调
            mBinding.rdWebview.addJavascriptInterface(new JsInterface(), "jsinterface");
        }
    }

    /**
     * Sharing only shows a toast.
     */
    private void share() {
        showToast("分享");
    }

    class  JsInterface {
        @JavascriptInterface
        public void errorReload(){
            //在webview中回调native方法
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.loadProgress.setVisibility(View.VISIBLE);
                    // Loads the run page again after the error page was shown, using the address
                    // built in initView.
                    mBinding.rdWebview.loadUrl(url);
                }
            });
        }
        @JavascriptInterface
        public void checkNetwork(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the system settings screen by its action string so the user can turn
                    // on a network connection.
                    startActivity(new Intent("android.settings.SETTINGS"));
                }
            });

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
