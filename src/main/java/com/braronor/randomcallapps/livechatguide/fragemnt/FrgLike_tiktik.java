/*
 * Shows the videos stored as JSON under the "MyFave" key of the "Like" preferences in a two-column
 * grid, with the last stored entry first. Tapping a video opens it in the player, and tapping its
 * like icon removes it. onCreateView reads the list with Gson, copies it into arrayVideo, reverses
 * it and gives that same list object to VideoAppAdapter, so the fragment and the adapter share one
 * list. A removal rewrites the stored JSON, drops the matching row from the shared list and
 * updates the empty-state text.
 */
package com.braronor.randomcallapps.livechatguide.fragemnt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikPlayer_Vigo;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgLike_tiktik extends Fragment {

    RecyclerView rvVideo;
    Activity activity;
    TextView tvError; VideoAppAdapter videoAppAdapter;
    public ArrayList<Videoitem> arrayVideo = new ArrayList<>();

    LinearLayout rl_adview;
    boolean isPageNext = true;
    int page = 0;

    public FrgLike_tiktik() {
    }

    @SuppressLint("ValidFragment")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frg_fav_vigo,null);
        activity= getActivity();
        rvVideo = view.findViewById(R.id.rvVideo);
        tvError = view.findViewById(R.id.tvError);

        // When the key is absent the empty string is parsed, and Gson returns null for it rather
        // than a list, which is why the next check replaces null with an empty list.
        ArrayList<Videoitem>  arrayVideos = new Gson().fromJson(getActivity().getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave",""), new TypeToken<List<Videoitem>>(){}.getType());
        if (arrayVideos==null){
            arrayVideos=new ArrayList<>();
        }
        // The field list is refilled, so a view made anew shows each like once.
        arrayVideo.clear();
        arrayVideo.addAll(arrayVideos);
          if (arrayVideo.size() > 0) {
            tvError.setVisibility(View.GONE);
            // Reversing shows the last stored entry first: stored [A, B, C] is displayed as C, B,
            // A.
            Collections.reverse(arrayVideo);
            rvVideo.setLayoutManager(new GridLayoutManager(activity, 2));
            // The adapter holds arrayVideo itself, not a copy, so removals made through
            // FrgLike_tiktik.this.arrayVideo in the like handler are exactly what the grid
            // redraws.
            videoAppAdapter = new VideoAppAdapter(activity, arrayVideo);
            rvVideo.setAdapter(videoAppAdapter);
        } else {
            // No adapter is attached in this branch, so the grid stays empty and only the message
            // is visible.
            tvError.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * A non-static inner class, so its click handlers can reach the fragment's arrayVideo and
     * tvError directly.
     */
    public class VideoAppAdapter extends RecyclerView.Adapter<VideoAppAdapter.SingleItemRowHolder> {
        public ArrayList<Videoitem> itemsList;
        public Activity mContext;

        public VideoAppAdapter(Activity context, ArrayList<Videoitem> itemsList) {
            this.itemsList = itemsList;
            this.mContext = context;
        }

        /**
         * A null list is reported as zero rows instead of throwing.
         */
        public int getItemCount() {
            if (this.itemsList != null) {
                return this.itemsList.size();
            }
            return 0;
        }

        public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // With a null parent, the layout_* attributes on the row's root are not applied
            // against the RecyclerView.
            return new SingleItemRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fav_video, null));
        }

        public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
            Glide.with(mContext).load(itemsList.get(position).getImage()).into(holder.itemImage);
            holder.cvMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player gets the whole displayed list and the tapped index, so it starts
                    // at that video and follows the same newest-first order.
                    mContext.startActivity(new Intent(mContext, ActivityTikTikPlayer_Vigo.class).putExtra("position",position).putExtra("itemsList",itemsList));
                }
            });

            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("Like", Context.MODE_PRIVATE);
                    Gson gson = new Gson();
                    // The stored list is read fresh on every tap, and this local list, which
                    // shadows the field name, is the one written back below.
                    ArrayList<Videoitem> arrayVideo = gson.fromJson(sharedPreferences.getString("MyFave",""), new TypeToken<List<Videoitem>>(){}.getType());
                    if (arrayVideo==null){
                        arrayVideo=new ArrayList<>();
                    }
                    // The stored list is in the original order while the shown list is reversed,
                    // so the stored entry is found by the clicked video.
                    Videoitem clicked = FrgLike_tiktik.this.arrayVideo.get(position);
                    // Videos are matched by their video URL, ignoring case. Because of the break,
                    // only the first match is removed. If nothing matches, neither list changes,
                    // but the unchanged JSON is still written back.
                    for(int i=0;i<arrayVideo.size();i++)
                    {
                        if(arrayVideo.get(i).getVideo().equalsIgnoreCase(clicked.getVideo()))
                        {
                            arrayVideo.remove(i);
                            FrgLike_tiktik.this.arrayVideo.remove(position);
                            // A full refresh rebinds every row, which also renews the position
                            // captured by each row's listeners now that later rows have shifted up
                            // by one.
                            notifyDataSetChanged();
                            break;
                        }
                    }
                    // After the last like is removed, the message shows over the empty grid.
                    if (FrgLike_tiktik.this.arrayVideo.size() > 0) {
                        tvError.setVisibility(View.GONE);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                    }

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("MyFave",gson.toJson(arrayVideo));
                    // commit writes synchronously, so a later read of "MyFave" on any screen
                    // already sees the removal.
                    editor.commit();
                }
            });
        }

        /**
         * Only three views are looked up: cvMain opens the player, ivLike removes the like, and
         * itemImage (R.id.ivSingerName) shows the thumbnail.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {
            protected TextView tvName, tvUserName, tvView,tvTitle;
            protected ImageView itemImage,ivLike, ivImage;
            public CardView cvMain;
            public SingleItemRowHolder(View view) {
                super(view);

                this.cvMain =  view.findViewById(R.id.cvMain);
                this.itemImage = view.findViewById(R.id.ivSingerName);
                this.ivLike = view.findViewById(R.id.ivLike);
            }
        }
    }
}
