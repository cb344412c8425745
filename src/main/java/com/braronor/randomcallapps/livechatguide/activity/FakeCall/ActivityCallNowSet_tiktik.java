package com.braronor.randomcallapps.livechatguide.activity.FakeCall;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.braronor.randomcallapps.R;

/**
 * The fake video call: the caller's image ("path"), name and number, and "videoPath" playing in a
 * loop until the call is ended.
 */
public class ActivityCallNowSet_tiktik extends AppCompatActivity {
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_now);
        showCaller(this);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoPath")));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        videoView.start();
        findViewById(R.id.tvEndCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the caller of the activity's extras in its pic, name and number views.
     */
    static void showCaller(AppCompatActivity activity) {
        Glide.with(activity).load(activity.getIntent().getStringExtra("path")).placeholder(R.drawable.ic_user).into((ImageView) activity.findViewById(R.id.pic));
        ((TextView) activity.findViewById(R.id.name)).setText(activity.getIntent().getStringExtra("name"));
        ((TextView) activity.findViewById(R.id.number)).setText(activity.getIntent().getStringExtra("number"));
    }
}
