/*
 * Shows a web page whose address and toolbar title arrive as intent extras set by start.
 * initWebView reads them, configures the WebView, and attaches a client that keeps http and https
 * navigation inside the view and hands other schemes to the system as browsable intents, plus a
 * chrome client that fills an empty title from the page. A loading state is shown on load and on
 * retry, and is cleared or turned into a network error when a page finishes. Back via the toolbar
 * or the key walks page history before finishing, except for one fixed address that always closes
 * at once; onDestroy detaches and tears down the WebView.
 */
package com.belriria.retail.ui.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.widget.InfoWebView;

import java.lang.reflect.Method;

import presenter.WebPresenter;

/**
 * 描述：加载网页的界面
 */

public class WebActivity extends RootActivity<WebPresenter> {

    @BindView(R.id.common_toolbar_title_tv)
    TextView mTitle;

    @BindView(R.id.web_view)
    InfoWebView mWebView;

    @BindView(R.id.network_layout)
    RelativeLayout networkLayout;

    /**
     * Address read from the intent in initWebView; both back handlers compare it against one fixed
     * address.
     */
    private String url;

    /**
     * Treats a string as an address when it starts with http: or https: or ends with .com or .cn;
     * for example "shop.cn" gives true, "Shop" gives false, and null or empty gives false. The
     * result stops a page title that is only an address from replacing the toolbar text.
     */
    private boolean isWebUrl(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        } else {
            return title.startsWith("http:")
                    || title.startsWith("https:")
                    || title.endsWith(".com")
                    || title.endsWith(".cn");
        }
    }

    /**
     * 启动WebActivity
     *
     * @param context 上下文
     * @param url     地址
     * @param title   标题
     */
    public static void start(Context context, String url, String title) {
        // The extras are read back under these same keys in initWebView.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("key_web_url", url);
        intent.putExtra("key_web_title", title);
        context.startActivity(intent);
    }

    @Override
    public void onRetry() {
        // reload repeats the last load, and onPageFinished later replaces this loading state.
        showLoadingState();
        mWebView.reload();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWebView() {

        Intent intent = getIntent();
        url = intent.getStringExtra("key_web_url");
        String title = intent.getStringExtra("key_web_title");

        // 设置Toolbar标题
        mTitle.setText(title);

        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片

        //设置无缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //允许访问Content Provider
        webSettings.setAllowContentAccess(true);
        //允许访问文件(file协议)
        webSettings.setAllowFileAccess(true);
        // Pages loaded over https may not pull in http resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置滚动条
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(true);

        //不允许file路径使用js请求其他file或其他来源
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDefaultTextEncodingName("utf-8");

        // 设置WebView允许Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, so this call has to name mWebView.
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);

        //可调试版本开启WebView的调试
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Calls the static setWebContentsDebuggingEnabled by reflection with a null receiver;
            // any failure is swallowed so the page still loads.
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, true);
                }
            } catch (Exception ignored) {
            }
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A load that finishes while the device is offline shows the network error;
                // otherwise every loading or error overlay is hidden.
                if(!NetworkUtils.isConnected()){
                    showNetworkError();
                }else{
                    hideAllStates();
                }
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {

                // Confirm calls proceed and continues the load despite the certificate error;
                // cancel stops that load.
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(getString(R.string.ssl_error_msg_text));
                builder.setPositiveButton(getString(R.string.confirm_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Web links load in this view; any other scheme, for example a tel: or intent:
                // link, is parsed as an intent.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Limits the intent to browsable targets and drops any component named in
                        // the link, so the system picks the handler; a parse error or a missing
                        // handler is logged and ignored.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Always returning true means the WebView never loads the request itself; the
                // branches above do all loading.
                return true;
            }


        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 允许申请地理位置权限，但是不保留，这可以仅适用于本次会话
                callback.invoke(origin, true, false);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }



            @Override
            public void onReceivedTitle(WebView view, String t) {

                // The page title is used only when the intent gave no title and the page title
                // does not look like an address.
                if (TextUtils.isEmpty(mTitle.getText().toString()) && !isWebUrl(t)) {
                    mTitle.setText(t);
                }
            }
        });
        // The loading state is shown once loading has begun and is cleared in onPageFinished.
        mWebView.loadUrl(url);
        showLoadingState();
    }




    @OnClick(R.id.common_toolbar)
    public void backOnclick() {
        // For this one fixed address the toolbar always closes the screen and ignores page
        // history; for any other address it steps back while history remains.
        if(TextUtils.equals(url,"https://beian.miit.gov.cn")){
            finish();
        }else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    /**
     * 当Activity销毁的时候，先移除WebView节点，再释放资源
     */
    @Override
    protected void onDestroy() {
        // WebView在Activity退出时，需要先从父容器中移除，再销毁
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();

            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            mWebView.destroy();

            // Clears all web storage held by WebStorage for the app, not only the data of this
            // page, each time the screen is destroyed.
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key steps back through page history only when history exists and the address is not
        // the fixed one; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            if(TextUtils.equals(url,"https://beian.miit.gov.cn")){
                return super.onKeyDown(keyCode, event);
            }else {
                // 返回键退回
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_layout;
    }
}
