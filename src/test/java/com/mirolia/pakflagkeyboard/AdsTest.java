/*
 * Robolectric tests of the ads against the stub SDK, where a load succeeds only with an active
 * network and reports back through the main looper. One test opens Help with and without a network
 * and reads its banner's visibility. The other starts SoftKeyboard so that an interstitial loads,
 * shows it, and checks that a new one loads.
 */
package com.mirolia.pakflagkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Help's banner and AdsManager's interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private int helpBannerVisibility() {
        Activity help = Robolectric.setupActivity(Help.class);
        // The stub posts load results to the main looper, so the looper must run before the
        // visibility is read.
        ShadowLooper.idleMainLooper();
        return help.findViewById(R.id.adview2).getVisibility();
    }

    @Test
    public void helpShowsTheBannerOnlyWhenAnAdLoads() {
        assertEquals(View.VISIBLE, helpBannerVisibility());
        // With no active network the stub fails the load, and Help is expected to hide the banner.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, helpBannerVisibility());
    }

    @Test
    public void showShowsTheLoadedInterstitialAndRequestsTheNext() {
        Robolectric.buildService(SoftKeyboard.class).create(); // hands AdsManager its context and loads
        ShadowLooper.idleMainLooper();
        InterstitialAd first = AdsManager.mInterstitialAd;
        assertTrue(first.isLoaded());

        AdsManager.getInstance().ShowAdmobInterstitalAds();
        ShadowLooper.idleMainLooper();
        // Showing used up the first ad, yet a loaded ad is in the field, so showing must also have
        // requested a new load.
        assertFalse(first.isLoaded());
        assertTrue(AdsManager.mInterstitialAd.isLoaded());
    }
}
