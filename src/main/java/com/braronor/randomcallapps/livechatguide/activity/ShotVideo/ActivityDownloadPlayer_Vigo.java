package com.braronor.randomcallapps.livechatguide.activity.ShotVideo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.fragemnt.FrgMyStudio_tiktik;

/**
 * Plays, looping, the downloaded file at the "position" of My Studio's list.
 */
public class ActivityDownloadPlayer_Vigo extends AppCompatActivity {
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_player);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The same list in the same order as the My Studio grid that gave the position.
        int position = getIntent().getIntExtra("position", 0);
        videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(FrgMyStudio_tiktik.GetSavedVideos(this).get(position).getAbsolutePath());
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        videoView.start();
    }
}
