/* Stand-in for the Google Mobile Ads SDK's banner AdView: see AdRequest. A loaded ad is a plain band. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener() {
    };

    /**
     * The layout's ad size and unit id attributes go unread, whereas the SDK's AdView takes them
     * from attrs.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.load(getContext(), new AdListener() {
            @Override
            public void onAdLoaded() {
                setBackgroundColor(Color.LTGRAY);
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
    }
}
