// Stand-in for Google's ads SDK, which no registry here serves: a banner, which shows nothing.
package com.google.android.gms.ads;

public class AdView {

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
