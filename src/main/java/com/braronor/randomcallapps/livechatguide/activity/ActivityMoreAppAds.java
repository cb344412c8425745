/*
 * Runs the exit screen that the dashboard opens for a result. It shows one app entry in a vertical
 * list and offers Yes and No. Yes returns RESULT_OK and No returns RESULT_CANCELED, and the caller
 * decides from that code whether to close itself.
 */
package com.braronor.randomcallapps.livechatguide.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.adapetr.DevelopMoreAppAdapter;
import com.braronor.randomcallapps.livechatguide.model.MoreAppModel;

import java.util.ArrayList;

public class ActivityMoreAppAds extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        RecyclerView rvMoreApp = findViewById(R.id.rvMoreApp);
        rvMoreApp.setLayoutManager(new LinearLayoutManager(this));
        // The maker's list of apps is an outside service; this stand-in lists this app alone.
        ArrayList<MoreAppModel> arrayApps = new ArrayList<>();
        arrayApps.add(new MoreAppModel(getString(R.string.app_name), "android.resource://" + getPackageName() + "/" + R.drawable.ic_place_holder, "https://play.google.com/store/apps/details?id=" + getPackageName()));
        rvMoreApp.setAdapter(new DevelopMoreAppAdapter(this, arrayApps));
        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result must be set before finish() so that the caller's onActivityResult
                // receives RESULT_OK and closes too.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with the system back key also gives RESULT_CANCELED by default, so it
                // acts the same as No.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
