/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here. With no ad server, a load
 * finishes later on the main thread: loaded with an active network, else failed with error code 2.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    static void load(Context context, final AdListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean served = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (served) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(2);
                }
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /**
         * The test device is never recorded here, unlike the SDK's builder, which keeps it for the
         * request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
