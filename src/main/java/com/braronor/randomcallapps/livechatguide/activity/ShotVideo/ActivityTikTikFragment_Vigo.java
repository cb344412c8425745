package com.braronor.randomcallapps.livechatguide.activity.ShotVideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braronor.randomcallapps.livechatguide.fragemnt.FrgLike_tiktik;
import com.braronor.randomcallapps.livechatguide.fragemnt.FrgMyStudio_tiktik;

/**
 * Shows the liked videos when the "Fav" extra is true, and My Studio (the downloads) otherwise.
 */
public class ActivityTikTikFragment_Vigo extends AppCompatActivity {
    Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("Fav", false)) {
            fragment = new FrgLike_tiktik();
        } else {
            fragment = new FrgMyStudio_tiktik();
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /**
     * FrgMyStudio_tiktik asks for the permission through this activity, so the answer is handed
     * on to it here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
