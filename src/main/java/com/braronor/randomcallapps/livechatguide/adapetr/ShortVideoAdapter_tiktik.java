/*
 * Shows Videoitem entries as rows, each with a thumbnail, the user's avatar and the user name.
 * Both images load through Glide, with ic_place_holder shown while loading. Tapping a row calls
 * AdFb's showInter and, from its callback, opens ActivityTikTikPlayer_Vigo. The extras are the
 * tapped index and the whole itemsList, so the player receives the full list together with the
 * index of the chosen item.
 */
package com.braronor.randomcallapps.livechatguide.adapetr;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.AdFb;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikPlayer_Vigo;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;

import java.util.ArrayList;

public class ShortVideoAdapter_tiktik extends RecyclerView.Adapter<ShortVideoAdapter_tiktik.SingleItemRowHolder> {
    /**
     * Kept by reference from the constructor; the same list object is later put into the player
     * intent.
     */
    public ArrayList<Videoitem> itemsList;
    public Activity mContext;

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public CardView cvMain;
        protected ImageView itemImage;
        protected ImageView ivUser;
        TextView tvName;

        public SingleItemRowHolder(View view) {
            super(view);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);
            this.ivUser = view.findViewById(R.id.ivUser);
            this.tvName = view.findViewById(R.id.tvName);
        }
    }

    public ShortVideoAdapter_tiktik(Activity context, ArrayList<Videoitem> arrayList) {
        this.itemsList = arrayList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same row_video_online_tiktik layout as AdapterMyStudio_tiktik, inflated without
        // a parent view group.
        return new SingleItemRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video_online_tiktik, null));
    }

    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int i) {
        Videoitem videoitem = this.itemsList.get(i);
        // Each bind builds a new RequestOptions, so the placeholder setting is not shared between
        // rows.
        Glide.with(this.mContext).load(videoitem.getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_place_holder)).into(singleItemRowHolder.itemImage);
        Glide.with(this.mContext).load(videoitem.getUserimage()).apply(new RequestOptions().placeholder(R.drawable.ic_place_holder)).into(singleItemRowHolder.ivUser);
        singleItemRowHolder.tvName.setText(videoitem.getUser());
        singleItemRowHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdFb.getInstance().showInter(ShortVideoAdapter_tiktik.this.mContext, new AdFb.MyCallback() {
                    public void callbackCall() {
                        // The ArrayList is passed through the Serializable putExtra overload, so
                        // each Videoitem must be Serializable for the intent to be sent. The whole
                        // list travels in the intent, so its size grows with the list. For
                        // example, tapping row 4 of 10 sends position 3 and all 10 items.
                        ShortVideoAdapter_tiktik.this.mContext.startActivity(new Intent(ShortVideoAdapter_tiktik.this.mContext, ActivityTikTikPlayer_Vigo.class).putExtra("position", i).putExtra("itemsList", ShortVideoAdapter_tiktik.this.itemsList));
                    }
                });
            }
        });
    }

    /**
     * A null list counts as empty.
     */
    public int getItemCount() {
        if (this.itemsList != null) {
            return this.itemsList.size();
        }
        return 0;
    }
}
