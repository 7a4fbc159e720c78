/*
 * Builds the Web screen under Robolectric from an intent that carries a title and a URL, then
 * checks that the action bar shows the title and that the page's WebView last loaded exactly that
 * URL.
 */
package com.dj.wbland.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dj.wbland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void showsThePageAtNewsUrlUnderNewsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Web.class)
                .putExtra("NEWS_TITLE", "Rain in the hills")
                .putExtra("NEWS_URL", "https://example.com/news/rain");
        // setup() drives the activity through create, start and resume, so onCreate has already
        // set the title and called loadUrl before any assertion runs.
        Web web = Robolectric.buildActivity(Web.class, intent).setup().get();

        assertEquals("Rain in the hills", web.getSupportActionBar().getTitle());
        WebView webView = web.findViewById(R.id.webView);
        // The WebView shadow records the last URL passed to loadUrl, so this checks the request
        // that was made without any page being fetched.
        assertEquals("https://example.com/news/rain", shadowOf(webView).getLastLoadedUrl());
    }
}
