/*
 * Shows the help screen from the alertlayout layout. On creation it shows the shared interstitial
 * if one is ready, then requests a banner ad. The banner request is tagged with the test-device id
 * from AdmobInter. A listener reveals the banner once it loads and takes it out of the layout if
 * loading fails.
 */
package com.mirolia.pakflagkeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Help extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertlayout);
        AdsManager.getInstance().ShowAdmobInterstitalAds();
        BannerAdmob();
    }
    public void BannerAdmob(){

        final AdView adView2 = findViewById(R.id.adview2);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdmobInter.MOBDEVCID)
                .build();
        adView2.loadAd(adRequest);


        // The listener is attached after loadAd, and its callbacks only change visibility.
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE, so the failed banner leaves no empty space.
                adView2.setVisibility(View.GONE);
            }
        });
    }
}
