/*
 * Builds a fixed list of callers and hands it, with the "isCallNow" flag, to ContactListAdapter,
 * which decides what a tap on a row does. Each caller's image and video are android.resource URIs
 * into this package, so nothing is fetched from the network. Every caller shares one video.
 */
package com.braronor.randomcallapps.livechatguide.activity.FakeCall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.adapetr.ContactListAdapter;

import java.util.ArrayList;

/**
 * The callers of the fake video call, built in code from the app's own resources so that calls
 * work offline. "isCallNow" true calls at once, false schedules the call.
 */
public class ActivityContactList_tiktik extends AppCompatActivity {
    /**
     * Filled once in onCreate; a recreated activity is a new instance, so entries are never added
     * twice.
     */
    ArrayList<ContactModel_tiktik> arrayContacts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Prefix of an android.resource URI: appending the numeric id of a drawable or raw
        // resource gives a string that Glide and Uri.parse on the call screen can open.
        String resource = "android.resource://" + getPackageName() + "/";
        String video = resource + R.raw.video_call;
        arrayContacts.add(new ContactModel_tiktik("Emma", "+1 202 555 0143", resource + R.drawable.ic_girls1, video));
        arrayContacts.add(new ContactModel_tiktik("Olivia", "+1 202 555 0178", resource + R.drawable.ic_girls2, video));
        arrayContacts.add(new ContactModel_tiktik("Sophia", "+1 202 555 0112", resource + R.drawable.ic_girls3, video));
        arrayContacts.add(new ContactModel_tiktik("Mia", "+1 202 555 0190", resource + R.drawable.ic_girls4, video));
        // A missing extra yields false, so the rows take the scheduling path.
        rvList.setAdapter(new ContactListAdapter(this, arrayContacts, getIntent().getBooleanExtra("isCallNow", false)));
    }
}
