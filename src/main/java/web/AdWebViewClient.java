package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs its callback when the page has finished loading.
 */
public final class AdWebViewClient extends WebViewClient {
    public final Runnable callback;

    public AdWebViewClient(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // WebView can report one load as finished more than once, e.g. after redirects, so the
        // callback may run repeatedly.
        callback.run();
    }
}
