package com.dj.wbland.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dj.wbland.R;

/**
 * Screen of one news page: shows the page at the NEWS_URL extra, with NEWS_TITLE as its title.
 */
public class Web extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle(getIntent().getStringExtra("NEWS_TITLE"));

        webView = findViewById(R.id.webView);
        // Links on the page open here too, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("NEWS_URL"));
    }
}
