/*
 * Plays a vertical, page-at-a-time feed of short videos handed in by the caller, and lets the user
 * like, download or share each one. onCreate marks items as liked by matching their video URLs
 * against a JSON list kept in the "Like" preferences, then wires the pager. The pager callbacks in
 * initListener drive playVideo and releaseVideo, which work on attached child views rather than
 * adapter positions. Each item's buttons set the shared url, name and Action fields before calling
 * download_Video. That method either starts DownloadFileFromURL or acts at once on a file that
 * already exists, and the task runs the same Action step when it finishes.
 */
package com.braronor.randomcallapps.livechatguide.activity.ShotVideo;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;
import com.braronor.randomcallapps.livechatguide.reciver.EndlessRecyclerViewScrollListener;
import com.braronor.randomcallapps.livechatguide.reciver.OnViewPagerListener;
import com.braronor.randomcallapps.livechatguide.reciver.ViewPagerLayoutManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ActivityTikTikPlayer_Vigo extends AppCompatActivity {

    private static final String TAG = "ViewPagerActivity";
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    private MyAdapter mAdapter;
    AVLoadingIndicatorView avi, aviLoadMOre;
    VideoView videoView;
    ImageView imgPlay;
    DonutProgress donut_progress;
    /**
     * Chooses what happens once the video file exists: "Wp" sends it to one app package, "Sp"
     * opens a general send, and any other value only shows a toast. Every button sets it before
     * calling download_Video.
     */
    String Action = "share";

    /**
     * Counts playVideo calls. It goes back to 0 when it reaches 15.
     */
    int AdsShow = 0;
    int PlayPosition = 0;
    public ArrayList<Videoitem> arrayVideo = new ArrayList<>();

    boolean isPageNext = true;
    /**
     * Holds the user's last play or pause choice, so onResume restarts only a video the user had
     * not paused.
     */
    boolean isPlaying = true;
    /**
     * Set by the first pager callback. onResume reads it to know that videoView and imgPlay have
     * been assigned.
     */
    boolean isVideoStarted = false;
    /**
     * Base of the saved file name. It is derived from the video URL when a button is tapped, and
     * the share methods read it to rebuild the file path.
     */
    String name = "";
    int page = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and keeps the screen awake while videos play.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_short_videoplay_tiktik);
        initView();

        arrayVideo = (ArrayList<Videoitem>) getIntent().getSerializableExtra("itemsList");
        // Adapter position to open on. It defaults to the first item.
        PlayPosition = getIntent().getIntExtra("position", 0);
        SharedPreferences sharedPreferences = getSharedPreferences("Like", MODE_PRIVATE);
        Gson gson = new Gson();
        // The stored favourites are a Gson list of Videoitem under "MyFave". The null check below
        // covers the case where the parse gives no list.
        String json = sharedPreferences.getString("MyFave", "");
        ArrayList<Videoitem> videolike = gson.fromJson(json, new TypeToken<List<Videoitem>>() {
        }.getType());
        if (videolike == null) {
            videolike = new ArrayList<>();
        }
        // Marks an item as liked when any stored favourite has the same video URL, ignoring case.
        // For example, a stored ".../A.mp4" marks ".../a.mp4". Items are only ever set to liked
        // here, never cleared.
        for (int i = 0; i < arrayVideo.size(); i++) {
            String name = arrayVideo.get(i).getVideo();
            boolean isitemlike = false;
            for (int k = 0; k < videolike.size(); k++) {
                if (name.equalsIgnoreCase(videolike.get(k).getVideo())) {
                    isitemlike = true;
                }
            }
            if (isitemlike) {
                arrayVideo.get(i).setLike(true);
            }
        }
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Scrolls to the starting item before the listener is attached. onInitComplete then plays
        // whatever child is attached first.
        mRecyclerView.scrollToPosition(PlayPosition);
        initListener();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.llHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here drops the player from the back stack, so Back from home does not
                // return to it.
                startActivity(new Intent(ActivityTikTikPlayer_Vigo.this, ActivityTikTikHome_Vigo.class));
                finish();
            }
        });
        findViewById(R.id.llFav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityTikTikPlayer_Vigo.this, ActivityTikTikFragment_Vigo.class).putExtra("Fav", true));
            }
        });
        findViewById(R.id.llDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityTikTikPlayer_Vigo.this, ActivityTikTikFragment_Vigo.class).putExtra("Fav", false));
            }
        });
    }

    /**
     * Only views that live outside the pages are looked up here. videoView and imgPlay belong to a
     * page, and playVideo assigns them.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        avi = findViewById(R.id.avi);
        aviLoadMOre = findViewById(R.id.aviLoadMOre);
        donut_progress = findViewById(R.id.donut_progress);
    }

    private void initListener() {
        // The spinner stays visible until the new video reports prepared or info, or is found
        // already playing.
        avi.setVisibility(View.VISIBLE);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                isVideoStarted = true;
                Log.e(TAG, "onInitComplete");
                // playVideo does not read its index argument. It always takes the first attached
                // child.
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                // The adapter position is only logged. releaseVideo works on the index of an
                // attached child: 0 when moving to the next page, 1 otherwise.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                avi.setVisibility(View.VISIBLE);
                isVideoStarted = true;
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // At this point imgPlay still points at the play icon from the previous playVideo
                // call. playVideo assigns the new page's icon right after.
                imgPlay.animate().alpha(0f).start();
                playVideo(0);
            }
        });
    }


    /**
     * Takes the page views from the first attached child, starts its VideoView and installs its
     * listeners. It overwrites the videoView and imgPlay fields, which the click handlers and
     * onResume read later.
     */
    public void playVideo(final int index) {
        // Each call increments the counter. On the 15th call it is reset to 0, so the next call
        // makes it 1.
        AdsShow = AdsShow + 1;

        // always plays the first visible child of the pager
        View itemView = mRecyclerView.getChildAt(0);
        videoView = itemView.findViewById(R.id.video_view);
        imgPlay = itemView.findViewById(R.id.img_play);

        ImageView imageView = itemView.findViewById(R.id.img_thumb);

        ImageView ivCricler = itemView.findViewById(R.id.ivCricler);
        RelativeLayout rootView = itemView.findViewById(R.id.root_view);


        // A one-slot array lets the anonymous listener below store the MediaPlayer while the
        // captured variable stays effectively final.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        // Every branch starts playback the same way; only the reset of AdsShow at 15 differs.
        if (AdsShow == 4) {
            videoView.start();
        } else if (AdsShow == 13) {
            videoView.start();
        } else if (AdsShow == 15) {
            AdsShow = 0;
            videoView.start();
        } else {
            videoView.start();
        }

        // Once the player reports info, the spinner is hidden, the video is set to loop, and the
        // thumbnail fades out over 200 ms. Returning false leaves the event unconsumed.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                avi.setVisibility(View.GONE);

                mediaPlayer[0] = mp;
                mp.setLooping(true);
                imageView.animate().alpha(0).setDuration(200).start();
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                avi.setVisibility(View.GONE);
            }
        });
        // The toggle reads the videoView field at tap time, so it acts on the video assigned by
        // the most recent playVideo call. Pausing shows the play icon, stops the disc animation
        // and records the choice for onResume.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    ivCricler.clearAnimation();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }

            }
        });
        // Same toggle as tapping the page, so the play icon can also resume or pause the video.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    ivCricler.clearAnimation();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }

            }
        });
        // If playback is already running when setup ends, the spinner is hidden now rather than
        // waiting for a listener callback.
        if (videoView.isPlaying()) {
            avi.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the page at the given child index and shows its thumbnail again. Because the play icon
     * is hidden, a page that scrolls back into view looks unstarted until playVideo runs on it.
     */
    public void releaseVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        videoView.stopPlayback();
        ImageView imageView = itemView.findViewById(R.id.img_thumb);
        imageView.animate().alpha(1f).start();
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        imgPlay.animate().alpha(0f).start();
    }

    /**
     * Binds each page straight from the activity's arrayVideo. The constructor ignores its
     * RecyclerView argument.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private boolean isLoading = false;
        private int totalItemCount;
        private int lastVisibleItem;
        private int visibleThreshold = 5;

        public MyAdapter(RecyclerView recyclerView) {
        }

        public void setLoaded() {
            isLoading = false;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_tiktik, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position) {
            final Videoitem item = arrayVideo.get(position);
            Glide.with(ActivityTikTikPlayer_Vigo.this).load(arrayVideo.get(position).getImage()).into(holder.img_thumb);
            // Only the source is set at bind time. Playback starts later, when playVideo picks
            // this child.
            holder.videoView.setVideoURI(Uri.parse(arrayVideo.get(position).getVideo()));

            // The like icon follows the isLike flag, which onCreate or the like toggle below sets.
            if (arrayVideo.get(position).isLike()) {
                holder.ivLike.setImageResource(R.drawable.ic_fill_like);
            } else {
                holder.ivLike.setImageResource(R.drawable.ic_tc_fav);
            }
            // These listeners capture the bound position, so they act on that item until the
            // holder is rebound.
            holder.tvWhatUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = arrayVideo.get(position).getVideo();
                    name = arrayVideo.get(position).getName();

                    // The file stem is the last URL segment up to its first dot. For example,
                    // ".../videos/clip_01.mp4" gives "clip_01". This replaces the name read above.
                    String res = url.substring(url.lastIndexOf("/")+1);
                    res = res.substring(0, res.indexOf("."));
                    Log.e("res",res);
                    name = res;
                    Action = "Wp";
                    download_Video();
                }
            });
            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = arrayVideo.get(position).getVideo();
                    name = arrayVideo.get(position).getName();
                    String res = url.substring(url.lastIndexOf("/")+1);
                    res = res.substring(0, res.indexOf("."));
                    Log.e("res",res);
                    name = res;
                    // "Sp" makes download_Video or the finished task call share_all instead of
                    // sending to a fixed package.
                    Action = "Sp";

                    download_Video();
                }
            });

            holder.ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = arrayVideo.get(position).getVideo();
                    name = arrayVideo.get(position).getName();
                    String res = url.substring(url.lastIndexOf("/")+1);
                    res = res.substring(0, res.indexOf("."));
                    Log.e("res",res);
                    name = res;
                    // An empty Action only downloads the file. If the file already exists, the
                    // user sees the already-downloaded toast.
                    Action = "";

                    download_Video();
                }
            });

            // Reloads the stored favourites on each tap, so the saved list stays in step with the
            // flags. If the item is found, it is removed and unliked; otherwise it is added as
            // liked. The list is then written back.
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isItemlike = false;
                    int i = 0;
                    SharedPreferences sharedPreferences = getSharedPreferences("Like", MODE_PRIVATE);
                    Gson gson = new Gson();
                    String json = sharedPreferences.getString("MyFave", "");
                    ArrayList<Videoitem> videolike = gson.fromJson(json, new TypeToken<List<Videoitem>>() {
                    }.getType());
                    if (videolike == null) {
                        videolike = new ArrayList<>();
                    }

                    // Matching is by video URL, ignoring case. The loop stops at the first match,
                    // so only one entry is removed per tap.
                    for (i = 0; i < videolike.size(); i++) {
                        String nameAll = videolike.get(i).getVideo();
                        if (nameAll.equalsIgnoreCase(arrayVideo.get(position).getVideo())) {
                            videolike.remove(i);
                            arrayVideo.get(position).setLike(false);
                            holder.ivLike.setImageResource(R.drawable.ic_tc_fav);
                            isItemlike = true;
                            break;
                        }
                    }
                    SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                    // The item is flagged liked before it is added, so the saved JSON carries
                    // isLike true for it.
                    if (!isItemlike) {
                        Videoitem item = arrayVideo.get(position);
                        item.setLike(true);
                        videolike.add(item);
                        arrayVideo.get(position).setLike(true);
                        holder.ivLike.setImageResource(R.drawable.ic_fill_like);
                    }
                    prefsEditor.putString("MyFave", gson.toJson(videolike));
                    // commit writes to disk before returning, so the next tap or the next onCreate
                    // reads the updated list.
                    prefsEditor.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayVideo.size();
        }

        /**
         * Caches every view a page uses, so binding does not repeat findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView tvWhatUp, ivShare, img_thumb, ivCricler, ivLike, ivDownload, img_play;
            TextView tvName, tvUserName, tvLike, tvComment, tvTitle;
            RelativeLayout rootView;
            VideoView videoView;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
                ivCricler = itemView.findViewById(R.id.ivCricler);
                tvWhatUp = itemView.findViewById(R.id.tvWhatUp);
                ivShare = itemView.findViewById(R.id.ivShare);
                ivDownload = itemView.findViewById(R.id.ivDownload);
                ivLike = itemView.findViewById(R.id.ivLike);
                tvUserName = itemView.findViewById(R.id.tvUserName);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvLike = itemView.findViewById(R.id.tvLike);
                tvComment = itemView.findViewById(R.id.tvComment);
                tvName = itemView.findViewById(R.id.tvName);
            }
        }
    }


    /**
     * On API 23 and above, asks for storage write access and returns false while it is missing.
     * The tap that triggered the request then does nothing, and a later tap proceeds once access
     * is granted.
     */
    public boolean check_write_Permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * url holds the video address chosen by the last button tap. DownloadFileFromURL is started
     * with it.
     */
    String url = "", uri = "";

    /**
     * Target file is <external storage>/<app_name>/<app_name><name>.mp4. For example, with an app
     * name "App" and the name "clip_01", it is ".../App/Appclip_01.mp4". An existing file skips
     * the download and runs the Action step at once.
     */
    public void download_Video() {
        if (check_write_Permission()) {
            File direct = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
            File videoFile = new File(direct, getString(R.string.app_name) + name + ".mp4");
            if (!videoFile.exists()) {
                try {
                    // This catch only covers starting the task. Errors during the transfer are
                    // handled inside doInBackground.
                    new DownloadFileFromURL().execute(url);
                } catch (Exception ex) {
                    Toast.makeText(this, "Not able to download", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Action.equalsIgnoreCase("Wp")) {
                    set_Status_All("com.whatsapp");
                } else if (Action.equalsIgnoreCase("Sp")) {
                    share_all();
                } else {
                    Toast.makeText(ActivityTikTikPlayer_Vigo.this, "This Video Already Downloaded", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Downloads on a background thread while the donut shows progress. doInBackground returns null
     * on success or the exception text on failure, and onPostExecute branches on that value.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Kept as a field so the failure branch can delete whatever part of the file was written.
         */
        File outputFile;
        // Taken when the task is made, so a tap on another video while this one downloads changes
        // neither the file it writes nor what it does when done.
        String name = ActivityTikTikPlayer_Vigo.this.name, Action = ActivityTikTikPlayer_Vigo.this.Action;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            donut_progress.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {

                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("Accept", "application/xml,text/xml,application/xhtml+xml");
                connection.connect();

                try {
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    // mkdirs creates the app folder and any missing parents before the file is
                    // opened.
                    file.mkdirs();
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), "error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                int lengthOfFile = connection.getContentLength();
                // download the file
                outputFile = new File(Environment
                        .getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name),
                        getString(R.string.app_name) + name + ".mp4");
                // try-with-resources closes both streams, even when reading fails, before the
                // outer catch deletes the file.
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(outputFile)) {

                    byte data[] = new byte[1024];

                    long total = 0;

                    // Copies in 1 KB chunks and reports the running percentage after each chunk.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        int b = (int) ((total * 100) / lengthOfFile);
                        publishProgress("" + b);
                        output.write(data, 0, count);
                    }

                    output.flush();
                }

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // No part of the video stays behind, so a later tap downloads it again.
                if (outputFile != null) {
                    outputFile.delete();
                }
                return e.toString();
            }

            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Values above 100 are ignored, so the donut never goes past full.
            int i = Integer.parseInt(progress[0]);
            if (i <= 100)
                donut_progress.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String error) {
            // Runs the pending Action once the download ends, or says that it failed. share_all and
            // set_Status_All read the activity's name, so they get this task's.
            donut_progress.setVisibility(View.GONE);
            ActivityTikTikPlayer_Vigo.this.name = name;
            if (error != null) {
                Toast.makeText(ActivityTikTikPlayer_Vigo.this, "Not able to download", Toast.LENGTH_SHORT).show();
            } else if (Action.equalsIgnoreCase("Wp")) {
                set_Status_All("com.whatsapp");
            } else if (Action.equalsIgnoreCase("Sp")) {
                share_all();
            } else {
                Toast.makeText(ActivityTikTikPlayer_Vigo.this, "Video  Downloaded", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Rebuilds the same path that download_Video checks and sends the file through a general
     * ACTION_SEND. If no app can take it, nothing happens.
     */
    public void share_all() {
        String share = "Download and Share Unlimited Funny Video Status from this url: https://play.google.com/store/apps/details?id=" + getPackageName();
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/" + getString(R.string.app_name) + name;
        // ".mp4" is appended only when the whole path lacks it. The stems from the buttons never
        // include it, so it is always added in the normal flow.
        if (!path.contains(".mp4")) {
            path = path + ".mp4";
        }
        File file = new File(path);
        if (file.exists()) {
            Uri uri;
            try {
                // Devices above API 21 share through FileProvider with authority
                // "<package>.provider". API 21 and below, and any FileProvider failure, fall back
                // to a plain file Uri.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
                uri = Uri.fromFile(file);
                e.printStackTrace();
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The message begins with the name with underscores turned into spaces. For example,
            // "funny_cat" becomes "funny cat", followed by the promo line.
            sendIntent.putExtra(Intent.EXTRA_TEXT, name.replace("_", " ") + "\n\n" + share);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("video/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {

            }
        } else {
            Toast.makeText(this, "Video Not yet Downloaded", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Like share_all, but setPackage sends the file only to appPackage, and the message omits the
     * video name. A failed launch, such as the app not being installed, shows a toast.
     */
    public void set_Status_All(String appPackage) {
        String share = "Download and Share Unlimited hot and funny Video from this url: https://play.google.com/store/apps/details?id=" + getPackageName();
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/" + getString(R.string.app_name) + name;
        if (!path.contains(".mp4")) {
            path = path + ".mp4";
        }
        File file = new File(path);
        if (file.exists()) {
            Uri uri;
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
                uri = Uri.fromFile(file);
                e.printStackTrace();
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage(appPackage);
            sendIntent.putExtra(Intent.EXTRA_TEXT, share);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("video/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                ActivityTikTikPlayer_Vigo.this.startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(ActivityTikTikPlayer_Vigo.this, "Please make sure the shared app is installed or not?", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Video Not Yet Downloaded", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // imgPlay and videoView are only assigned by playVideo, which runs only after
        // isVideoStarted is set. Until then both are null, so this guard must stay.
        if (isVideoStarted) {
            imgPlay.animate().alpha(0f).start();
            // Restarts only if the user had not paused before leaving. The play icon is still
            // hidden in either case.
            if (isPlaying) {
                videoView.start();
            }
        }
    }
}
