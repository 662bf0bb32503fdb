/*
 * Keeps one interstitial ad shared through a static field, behind a singleton that callers reach
 * with getInstance. A caller must pass a Context through SetContext before loading.
 * loadAdmobInterstitialAds builds the ad and starts a request. ShowAdmobInterstitalAds shows the
 * ad only if loading has finished, then requests the next one. Both methods swallow every
 * exception without logging.
 */
package com.mirolia.pakflagkeyboard;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
    static InterstitialAd mInterstitialAd;
    private static AdsManager ourInstance = new AdsManager();
    Context context;

    public static AdsManager getInstance()
    {
        return ourInstance;
    }

    public void SetContext(Context context)
    {
        this.context = context;
    }

    public void loadAdmobInterstitialAds()
    {
            try
            {
                // Each call replaces the shared ad object, so an ad still loading is dropped.
                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(AdmobInter.ADMOB_ID);
                AdRequest adRequest = new AdRequest.Builder()

                        .build();
                mInterstitialAd.loadAd(adRequest);
            }
            catch (Exception ex)
            {
            }

    }
    public void ShowAdmobInterstitalAds()
    {

            try
            {
                // If nothing was loaded yet, the null field throws here and the catch also skips
                // the reload below.
                if(mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
                loadAdmobInterstitialAds();
            }
            catch (Exception ex)
            {
            }

    }
}
