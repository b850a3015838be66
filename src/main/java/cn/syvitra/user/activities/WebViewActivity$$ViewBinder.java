/*
 * Wires the web page screen's title text, progress bar and WebView fields to views found in the
 * given source, and routes taps on the back view to the screen's onClick. bind must run before
 * those fields are read, and unbind clears the three fields again.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the found view has a different type.
    view = (View) finder.findRequiredView(source, R.id.webViewTitle, "field 'mWebViewTitle'");
    target.mWebViewTitle = (TextView) finder.castView(view, R.id.webViewTitle, "field 'mWebViewTitle'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = (ProgressBar) finder.castView(view, R.id.progress, "field 'mProgress'");
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.webViewBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebViewTitle = null;
    target.mProgress = null;
    target.mWebView = null;
  }
}
