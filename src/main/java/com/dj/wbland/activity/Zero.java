/*
 * Shows a screen of news cards and opens the Web activity with a title and URL taken from string
 * resources for the card that was tapped. onCreate builds one interstitial ad that all cards
 * share. It gives cards 1 through 11 the same click logic. If that ad has finished loading, it is
 * shown and the article opens only when the user closes it. Otherwise a fresh ad is requested and
 * the article opens at once. The action bar offers a share action that sends a description with a
 * store link, and the up arrow closes the screen; lifecycle callbacks pass pause, resume and
 * destroy to a banner view when one is held.
 */
package com.dj.wbland.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dj.wbland.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

/**
 * Every card listener reads and changes the single mInterstitialAd field, so each tap changes
 * state that the next tap on any card will see.
 */
public class Zero extends AppCompatActivity {

    /**
     * Found by id in onCreate; for cards 1 to 11, the number in each name matches its ll id and
     * the sZero/wZero resource pair it opens.
     */
    LinearLayout newsCard0, newsCard1, newsCard2, newsCard3, newsCard4, newsCard5, newsCard6, newsCard7, newsCard8, newsCard9, newsCard10, newsCard11;

    private AdView mAdView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private RelativeLayout relativeLayout;
    private LinearLayout adViewTop;
    private Menu menu;
    /**
     * Shared by all cards. It is created in onCreate and shown on a tap when loaded. A new one is
     * requested after each close, or after a tap that found nothing ready, so a later tap may find
     * an ad ready.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setOnClickListener calls throw.
        setContentView(R.layout.activity_zero);

        // Relies on the activity theme providing an action bar, since getSupportActionBar()
        // returns null otherwise; the up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Full Screen Add
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be in place before any loadAd call on this ad.
        mInterstitialAd.setAdUnitId(
                getString(R.string.interstitial_full_screen));
        // Load ads into Interstitial Ads
        if(!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        }

        newsCard0 = findViewById(R.id.ll0);

        newsCard1 = findViewById(R.id.ll1);
        // Card 1 sets the pattern that cards 2 to 11 repeat, each with its own sZero/wZero string
        // pair.
        newsCard1.setOnClickListener(new View.OnClickListener() {
            // Built once, when the listener is created, and reused on every tap. putExtra with the
            // same keys replaces the earlier values, so extras never pile up across taps.
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                // With a ready ad, it shows the ad and leaves navigation to onAdClosed below.
                // Without one, the else branch navigates immediately, so the user never waits on
                // an ad.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // The builder registers one test device so that device gets test ads. The new
                    // request replaces the ad that was not ready, so a later tap may find one
                    // loaded.
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    // Passes the card's title and link to Web under the keys NEWS_TITLE and
                    // NEWS_URL.
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero1));
                    intent.putExtra("NEWS_URL", getString(R.string.wZero1));
                    startActivity(intent);
                }
                // Runs on every tap after the branch above and replaces whatever listener an
                // earlier tap set on the shared ad. So the card tapped last decides which article
                // opens when the ad closes. show() returns without waiting for the user, so this
                // listener is in place before the close event arrives.
                mInterstitialAd.setAdListener(new AdListener() {
                    // Requests the next ad first, then opens this card's page. Example: tap card 1
                    // while an ad is loaded, and the ad appears. The user closes it, and this
                    // runs. A new ad starts loading and Web starts with the sZero1 title and
                    // wZero1 link.
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Same extras as the else branch, so both paths open the same page for
                        // this card.
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero1));
                        intent.putExtra("NEWS_URL", getString(R.string.wZero1));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard2 = findViewById(R.id.ll2);
        newsCard2.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own Intent field, so the extras of one card never leak into
            // another card's Intent.
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    // Card 2 puts the title before the URL while cards 3 to 11 put the URL first;
                    // the order has no effect because the keys are separate.
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero2));
                    intent.putExtra("NEWS_URL", getString(R.string.wZero2));
                    startActivity(intent);
                }
                // As with card 1, this replaces the shared ad's listener. After a tap on card 2, a
                // later close opens card 2's page until another card is tapped.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent

                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero2));
                        intent.putExtra("NEWS_URL", getString(R.string.wZero2));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard3 = findViewById(R.id.ll3);
        // Card 3 repeats the card 1 flow with the sZero3/wZero3 strings.
        newsCard3.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    // Both extras are set before startActivity, since the Intent is handed over at
                    // that call.
                    intent.putExtra("NEWS_URL", getString(R.string.wZero3));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero3));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero3));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero3));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard4 = findViewById(R.id.ll4);
        // Card 4 repeats the flow with sZero4/wZero4; a loaded ad is shown first, otherwise the
        // page opens at once.
        newsCard4.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero4));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero4));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero4));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero4));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard5 = findViewById(R.id.ll5);
        // Card 5 repeats the flow with sZero5/wZero5.
        newsCard5.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero5));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero5));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero5));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero5));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard6 = findViewById(R.id.ll6);
        // Card 6 repeats the flow with sZero6/wZero6.
        newsCard6.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero6));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero6));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero6));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero6));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard7 = findViewById(R.id.ll7);
        // Card 7 repeats the flow with sZero7/wZero7.
        newsCard7.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero7));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero7));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero7));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero7));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard8 = findViewById(R.id.ll8);
        // Card 8 repeats the flow with sZero8/wZero8.
        newsCard8.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero8));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero8));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero8));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero8));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard9 = findViewById(R.id.ll9);
        // Card 9 repeats the flow with sZero9/wZero9.
        newsCard9.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero9));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero9));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero9));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero9));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard10 = findViewById(R.id.ll10);
        // Card 10 repeats the flow with sZero10/wZero10.
        newsCard10.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero10));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero10));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero10));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero10));
                        startActivity(intent);
                    }
                });
            }
        });

        newsCard11 = findViewById(R.id.ll11);

        // Card 11, the last card with a handler, repeats the flow with sZero11/wZero11. Its close
        // listener stays on the shared ad until another card is tapped.
        newsCard11.setOnClickListener(new View.OnClickListener() {
            Intent intent = new Intent(getApplicationContext(), Web.class);

            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    mInterstitialAd.loadAd(adRequest);
                    intent.putExtra("NEWS_URL", getString(R.string.wZero11));
                    intent.putExtra("NEWS_TITLE", getString(R.string.sZero11));
                    startActivity(intent);
                }
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                        // Load ads into Interstitial Ads
                        mInterstitialAd.loadAd(adRequest);
                        // Save app data in the intent
                        intent.putExtra("NEWS_URL", getString(R.string.wZero11));
                        intent.putExtra("NEWS_TITLE", getString(R.string.sZero11));
                        startActivity(intent);
                    }
                });
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stores the menu passed in by the system; the field stays null until the options menu is
        // first created.
        this.menu=menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning the superclass result keeps its default, which lets the inflated menu be
        // displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // A handled id returns true to stop further dispatch. Any other id falls through to the
        // superclass.
        switch (id) {
            case R.id.action_share:
                // Share is handled entirely in shareUrl, which catches its own errors, so this
                // case always reports the item as handled.
                shareUrl();
                return true;

            // The up arrow enabled in onCreate arrives with this id. Finishing returns to
            // whichever screen started this one instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The null check makes these lifecycle hooks do nothing when no banner view is held. The
        // banner is paused before the superclass pauses the activity.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner only after the superclass has resumed the activity, the reverse of
        // the order in onPause.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a plain-text share message and lets the user choose the receiving app through the
     * system chooser.
     */
    private void shareUrl(){
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
            // The desc string is joined directly to a store details link ending in this app's
            // package id, with no space added, so any separator has to be part of desc itself. For
            // a package id such as com.example.app, the text ends in id=com.example.app.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.desc)+"https://play.google.com/store/apps/details?id="+this.getPackageName());
            // The chooser appears on each share, even if a default app exists. If no app can take
            // the Intent, startActivity throws, and the catch below takes over.
            startActivity(Intent.createChooser(sendIntent,"Choose one"));
        }
        catch (Exception e){
            // Failures are only written to the debug log, so the user sees no message and the menu
            // handler still returns true.
            Log.d(">>>>>","Error");
        }
    }
}
