/*
 * Shows one web page whose URL and title come from the starting Intent, picked by the Intent's
 * action. onCreate binds the views, tints the back icon, loads the page, then configures the
 * WebView and its two clients. Page progress drives the progress bar, and links open inside the
 * same WebView. Back navigation walks the page history before the screen closes, and onDestroy
 * tears the WebView down.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.ImageCycleView;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webViewTitle)
    TextView mWebViewTitle;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must happen before initData, which writes to mWebViewTitle and mWebView.
        ButterKnife.bind(this);

        ImageView webViewBack = (ImageView) findViewById(R.id.webViewBack);
        ImageViewTintUtil.setImageViewTint(webViewBack);

        // 初始化传递的数据
        initData();
        // 显示内容
        initWebViewSettings();
        // 支持滑动返回
        setSwipeBackEnable(true);
    }

    /**
     * 初始传递的数据
     */
    private void initData() {
        // Each action reads its own pair of extra keys, and an action that matches none of the
        // branches sets no title and loads nothing. For example, action "InvoiceNotesAction" takes
        // the URL from "invoiceNotesUrl" and the title from "invoiceNotesTitle".
        Intent intent = getIntent();
        if ("LoginProtocolAction".equals(intent.getAction())) {
            String url = intent.getStringExtra("LoginProtocolUrl");
            String title = intent.getStringExtra("LoginProtocolTitle");
            mWebViewTitle.setText(title);
            mWebView.loadUrl(url);
        } else if ("NannyRegularProtocolAction".equals(intent.getAction())) {
            String url = intent.getStringExtra("nannyRegularUrl");
            String title = intent.getStringExtra("nannyRegularTitle");
            mWebViewTitle.setText(title);
            mWebView.loadUrl(url);
        } else if ("MoreQuestionHelperAction".equals(intent.getAction())) {
            String url = intent.getStringExtra("moreQuestionHelperUrl");
            String title = intent.getStringExtra("moreQuestionHelperTitle");
            mWebViewTitle.setText(title);
            mWebView.loadUrl(url);
        } else if ("MoreUserProtocolAction".equals(intent.getAction())) {
            String url = intent.getStringExtra("moreUserProtocolUrl");
            String title = intent.getStringExtra("moreUserProtocolTitle");
            mWebViewTitle.setText(title);
            mWebView.loadUrl(url);
        } else if ("WalletRechargeProtocolAction".equals(intent.getAction())) {
            String url = intent.getStringExtra("WalletProtocolUrl");
            String title = intent.getStringExtra("WalletProtocolTitle");
            mWebViewTitle.setText(title);
            mWebView.loadUrl(url);
        } else if ("AdvertisementAction".equals(intent.getAction())) {
            // The advertisement branch takes both values from one ImageInfo parcelable stored
            // under "adInfo": its text becomes the title and its value becomes the URL.
            ImageCycleView.ImageInfo imageInfo = intent.getParcelableExtra("adInfo");
            mWebViewTitle.setText(imageInfo.text);
            mWebView.loadUrl(imageInfo.value);
        } else if ("InvoiceNotesAction".equals(intent.getAction())) {
            String url = intent.getStringExtra("invoiceNotesUrl");
            String title = intent.getStringExtra("invoiceNotesTitle");
            mWebViewTitle.setText(title);
            mWebView.loadUrl(url);
        }
    }

    /**
     * 对webView进行设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString("User-Agent:Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_6_8; en-us) AppleWebKit/534.50 (KHTML, like Gecko) Version/5.1 Safari/534.50");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over whatever the settings currently report, so 8
        // becomes 16.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);
        // Text is scaled to 80 percent of its normal size.
        settings.setTextZoom(80);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * 设置WebView加载页面的进度条
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar follows the 0 to 100 progress value and is set to GONE at 100; nothing in
            // this class makes it visible again for later pages.
            mProgress.setProgress(newProgress);
            mProgress.invalidate();
            if (mProgress.getProgress() == 100) {
                mProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置WebViewClient，要重写该方法，否则使用系统的自带的浏览器来打开网页
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps each navigation inside this WebView
            // instead of handing it back to the framework.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.webViewBack)
    public void onClick() {
        // 关闭当前页面
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first, so after following two links it
        // takes three back presses to close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy. Any Throwable from destroy is swallowed so
        // teardown continues. The field is then nulled, so this block does not run again.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ignored) {
            }
            mWebView = null;
        }
    }

}
