/*
 * Runs the dashboard screen. Tapping the start card opens the home screen. Pressing back opens the
 * exit screen for request code 1001 instead of leaving, and the dashboard closes only when that
 * screen returns RESULT_OK.
 */
package com.braronor.randomcallapps.livechatguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braronor.randomcallapps.R;

public class ActivityDashBoard_tiktik extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The dashboard is not finished here, so backing out of the home screen lands on it again.
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDashBoard_tiktik.this, ActivityHome_tiktik.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the back key never closes this screen directly; only the exit
        // screen's answer can.
        startActivityForResult(new Intent(ActivityDashBoard_tiktik.this, ActivityMoreAppAds.class),1001);
    }

    /**
     * Yes on the exit screen (RESULT_OK for request 1001) closes the dashboard; No keeps it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
