/*
 * Routes the hub's four entries to their screens. Each click listener starts one activity from
 * this activity's context, and nothing is kept between clicks. The two call entries both open
 * ActivityContactList_tiktik and differ only in the boolean "isCallNow" extra.
 */
package com.braronor.randomcallapps.livechatguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.ChatModel.GirlsActivity_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.FakeCall.ActivityContactList_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikHome_Vigo;

/**
 * The hub opened from the dashboard: the guide, the short videos, a video call now and a
 * scheduled call.
 */
public class ActivityHome_tiktik extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply tvGuide, tvShortVideo, tvCallNow and tvScheduleCall, since
        // findViewById returns null for an id it lacks and the setOnClickListener call would then
        // throw.
        setContentView(R.layout.activity_home);
        findViewById(R.id.tvGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityHome_tiktik.this, GirlsActivity_tiktik.class));
            }
        });
        findViewById(R.id.tvShortVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityHome_tiktik.this, ActivityTikTikHome_Vigo.class));
            }
        });
        findViewById(R.id.tvCallNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true makes the contact list call at once; the list reads this extra with a
                // default of false, so dropping it would turn this entry into a scheduled call.
                startActivity(new Intent(ActivityHome_tiktik.this, ActivityContactList_tiktik.class).putExtra("isCallNow", true));
            }
        });
        findViewById(R.id.tvScheduleCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false is set explicitly rather than left to the default, because HomeGuideTest
                // reads it with a default of true and needs the extra present.
                startActivity(new Intent(ActivityHome_tiktik.this, ActivityContactList_tiktik.class).putExtra("isCallNow", false));
            }
        });
    }
}
