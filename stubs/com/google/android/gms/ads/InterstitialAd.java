/* Stand-in for the Google Mobile Ads SDK's InterstitialAd: see AdRequest. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The id is dropped here, whereas the SDK's InterstitialAd throws when loadAd comes before an
     * id is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        AdRequest.load(context, new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A shown ad is used up: the next one needs a new load. */
    public void show() {
        loaded = false;
    }
}
