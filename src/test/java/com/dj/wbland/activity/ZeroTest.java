/*
 * Checks under Robolectric that Zero is the launcher screen, that each of its eleven cards opens
 * Web with that card's title and URL strings, either at once or only after the full-screen ad
 * closes, that the share item offers the store link, and that the up arrow finishes the screen.
 * Each test gets a fresh Zero and ad, and reads started activities one at a time from the
 * ShadowActivity queue.
 */
package com.dj.wbland.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;

import com.dj.wbland.R;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ZeroTest {

    /**
     * The three arrays run in parallel: index i pairs a card view with its title and URL strings,
     * so index 4 is ll5, sZero5 and wZero5.
     */
    private static final int[] CARDS = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6,
            R.id.ll7, R.id.ll8, R.id.ll9, R.id.ll10, R.id.ll11};
    private static final int[] TITLES = {R.string.sZero1, R.string.sZero2, R.string.sZero3,
            R.string.sZero4, R.string.sZero5, R.string.sZero6, R.string.sZero7, R.string.sZero8,
            R.string.sZero9, R.string.sZero10, R.string.sZero11};
    private static final int[] URLS = {R.string.wZero1, R.string.wZero2, R.string.wZero3,
            R.string.wZero4, R.string.wZero5, R.string.wZero6, R.string.wZero7, R.string.wZero8,
            R.string.wZero9, R.string.wZero10, R.string.wZero11};

    /**
     * JUnit makes a new instance for each test, so every test starts with its own activity and a
     * fresh ad.
     */
    private final Zero zero = Robolectric.buildActivity(Zero.class).setup().get();
    private final ShadowActivity shadow = shadowOf(zero);

    /** Lets the stand-in's ad finish loading. */
    private static void loadAd() {
        // One second matches the delay InterstitialAd.loadAd posts, so a shorter idle would leave
        // isLoaded false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the shown ad close. */
    private static void closeAd() {
        // show() posts the close with no delay, so running the queued tasks is enough to reach
        // onAdClosed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpensWebFor(int card) {
        // Each call removes one intent from the queue and returns null when none is left.
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Web.class.getName(), intent.getComponent().getClassName());
        assertEquals(zero.getString(TITLES[card]), intent.getStringExtra("NEWS_TITLE"));
        assertEquals(zero.getString(URLS[card]), intent.getStringExtra("NEWS_URL"));
    }

    @Test
    public void launcherStartsZeroWithItsCardsAndUpArrow() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dj.wbland");
        assertEquals(Zero.class.getName(), launch.getComponent().getClassName());

        Zero started = Robolectric.buildActivity(Zero.class, launch).setup().get();
        ActionBar actionBar = started.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(started.findViewById(R.id.ll0).isShown());
        assertTrue(started.findViewById(R.id.ll11).isShown());
    }

    @Test
    public void cardWithNoAdReadyOpensWebAtOnce() {
        for (int card = 0; card < CARDS.length; card++) {
            zero.findViewById(CARDS[card]).performClick();
            assertOpensWebFor(card);
        }
    }

    @Test
    public void cardWithAdLoadedOpensWebWhenTheAdCloses() {
        for (int card = 0; card < CARDS.length; card++) {
            // Idled before every tap, because show() clears the loaded flag and each card needs a
            // loaded ad again.
            loadAd();
            zero.findViewById(CARDS[card]).performClick();
            // Null here shows that Web waits for the ad to close.
            assertNull(shadow.getNextStartedActivity());
            closeAd();
            assertOpensWebFor(card);
        }
    }

    @Test
    public void tapsWhileTheAdShowsOpenTheCardTappedLast() {
        loadAd();
        zero.findViewById(R.id.ll3).performClick();
        // The shown ad is used up, so this tap finds no ad ready and requests a new one.
        zero.findViewById(R.id.ll5).performClick();
        // Index 4 is ll5, which opens at once because no ad is ready.
        assertOpensWebFor(4);
        // The private field is read by reflection to confirm that the second tap started a new
        // load.
        InterstitialAd ad = ReflectionHelpers.getField(zero, "mInterstitialAd");
        assertTrue(ad.isLoading());
        closeAd();
        // The close posted by the first show() still fires and opens ll5, the card tapped last,
        // not ll3; the null check below shows that only these two starts happened.
        assertOpensWebFor(4);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void shareItemOffersTheStoreLink() {
        Menu menu = new RoboMenu(zero);
        zero.onCreateOptionsMenu(menu);
        zero.onOptionsItemSelected(menu.findItem(R.id.action_share));

        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(zero.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the desc string directly followed by the store URL, with no
        // separator.
        assertEquals(zero.getString(R.string.desc)
                        + "https://play.google.com/store/apps/details?id=com.dj.wbland",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upArrowFinishesZero() {
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(zero.isFinishing());
    }
}
