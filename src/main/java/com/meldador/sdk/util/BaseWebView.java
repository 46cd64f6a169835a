package com.meldador.sdk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The SDK's web view: JavaScript on, so ad pages can run.
 */
public class BaseWebView extends WebView {
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, before any page can load.
        getSettings().setJavaScriptEnabled(true);
    }
}
