/*
 * Shows the web page whose address comes in the launching intent's "url" extra inside a WebView,
 * and reloads it when the user pulls to refresh. The WebViewClient clears the refresh spinner
 * whenever any page finishes loading, so the swipe listener's reload and the spinner stay paired.
 */
package com.example.gurih898;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setSupportActionBar(findViewById(R.id.toolbar));

        WebView webView = findViewById(R.id.webView);
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);
        // The client is set before loadUrl so that the first load also goes through
        // onPageFinished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                swipeRefresh.setRefreshing(false);
            }
        });
        swipeRefresh.setOnRefreshListener(webView::reload);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
