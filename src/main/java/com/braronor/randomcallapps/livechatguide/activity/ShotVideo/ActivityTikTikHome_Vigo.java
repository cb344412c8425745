/*
 * Hosts FrgPopular_tiktik directly in the activity's content view, with no layout of its own.
 */
package com.braronor.randomcallapps.livechatguide.activity.ShotVideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braronor.randomcallapps.livechatguide.fragemnt.FrgPopular_tiktik;

/**
 * Home of the short videos: shows the feed of FrgPopular_tiktik.
 */
public class ActivityTikTikHome_Vigo extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment itself; adding
        // another would stack a second feed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FrgPopular_tiktik()).commit();
        }
    }
}
