/*
 * Lists contacts of type ContactModel_tiktik, showing each one's name, number and a Glide-loaded
 * image with ic_user as the placeholder. The isCallNow flag, set once in the constructor, decides
 * which screen a tap opens: ActivityCallNowSet_tiktik when true, ActivitySetSchedule_tiktik
 * otherwise. Either way, the contact's name, number, image URL, video URL and row index are passed
 * as extras.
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
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.FakeCall.ActivityCallNowSet_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.FakeCall.ActivitySetSchedule_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.FakeCall.ContactModel_tiktik;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.MyViewHolder> {
    ClickImage clickImage;
    /**
     * Replaced by the caller's list in the constructor and kept by reference; getItemCount reads
     * its size directly, so passing a null list makes that call throw.
     */
    ArrayList<ContactModel_tiktik> arrayLayout = new ArrayList<>();
    Activity context;
    boolean isCallNow = false;

    public interface ClickImage {
        void ClickSize(int i);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cvMain;
        ImageView pic;
        TextView name;
        TextView number;

        public MyViewHolder(View view) {
            super(view);
            this.pic = view.findViewById(R.id.pic);
            this.name = view.findViewById(R.id.name);
            this.number = view.findViewById(R.id.number);
            this.cvMain = view.findViewById(R.id.cvMain);
        }
    }

    public ContactListAdapter(Activity activity, ArrayList<ContactModel_tiktik> arrayList, boolean isCallNow) {
        this.context = activity;
        this.arrayLayout = arrayList;
        this.isCallNow = isCallNow;
    }

    public void RegisterClick(ClickImage clickImage) {
        this.clickImage = clickImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot set to false, so the RecyclerView attaches the row itself and
        // the parent's layout params apply.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_custom_layout, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.name.setText(this.arrayLayout.get(i).getName());
        myViewHolder.number.setText(this.arrayLayout.get(i).getNumber());
        // Glide shows ic_user while the image loads.
        Glide.with(this.context).load(this.arrayLayout.get(i).getImageUrl()).placeholder(R.drawable.ic_user).into(myViewHolder.pic);
        myViewHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent;
                if (ContactListAdapter.this.isCallNow) {
                    intent = new Intent(ContactListAdapter.this.context, ActivityCallNowSet_tiktik.class);
                } else {
                    intent = new Intent(ContactListAdapter.this.context, ActivitySetSchedule_tiktik.class);
                }
                // Extras are read from arrayLayout at tap time using the bind-time index i, so
                // they reflect whatever sits at that index when the row is clicked.
                intent.putExtra("name", ContactListAdapter.this.arrayLayout.get(i).getName());
                intent.putExtra("number", ContactListAdapter.this.arrayLayout.get(i).getNumber());
                intent.putExtra("path", ContactListAdapter.this.arrayLayout.get(i).getImageUrl());
                intent.putExtra("videoPath", ContactListAdapter.this.arrayLayout.get(i).getVideoUrl());
                // Carries the adapter index; for example, tapping the third row sends 2.
                intent.putExtra("position", i);
                ContactListAdapter.this.context.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return this.arrayLayout.size();
    }
}
