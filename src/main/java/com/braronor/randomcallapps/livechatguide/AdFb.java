package com.braronor.randomcallapps.livechatguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's connectivity and ad helper. The interstitial ad network is not rebuilt here:
 * showInter is a stand-in that shows no ad and calls back at once.
 */
public class AdFb {
    private static AdFb instance;

    public interface MyCallback {
        void callbackCall();
    }

    public static AdFb getInstance() {
        if (instance == null) {
            instance = new AdFb();
        }
        return instance;
    }

    public boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("There is no internet connection. Please connect and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Stand-in for the interstitial ad: no ad is shown and the callback runs at once.
     */
    public void showInter(Activity activity, MyCallback myCallback) {
        myCallback.callbackCall();
    }
}
