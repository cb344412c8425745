/*
 * Shows a list of local files as video rows, giving a visible card only to entries whose absolute
 * path contains ".mp4" and hiding the card for the rest. Tapping a card calls AdFb's showInter
 * and, from inside its callback, opens ActivityDownloadPlayer_Vigo with the row index as the
 * "position" extra. Tapping the delete icon asks for confirmation, then calls delete, which
 * removes the file from storage and, once it is gone, from itemsList. The list comes in through
 * the constructor and is kept by reference, so the caller and this adapter share the same entries.
 */
package com.braronor.randomcallapps.livechatguide.adapetr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.AdFb;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityDownloadPlayer_Vigo;

import java.io.File;
import java.util.ArrayList;

public class AdapterMyStudio_tiktik extends RecyclerView.Adapter<AdapterMyStudio_tiktik.SingleItemRowHolder> {
    /**
     * Kept by reference from the constructor, and delete removes entries from it directly;
     * getItemCount treats a null list as empty.
     */
    public ArrayList<File> itemsList;
    public Activity mContext;

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public CardView cvMain;
        protected ImageView itemImage;
        protected ImageView ivDelete;
        LinearLayout llview;
        protected TextView tvName;
        protected TextView tvTitle;
        protected TextView tvView;

        public SingleItemRowHolder(View view) {
            super(view);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);
            this.ivDelete = view.findViewById(R.id.ivDelete);
            this.tvName = view.findViewById(R.id.tvName);
            this.llview = view.findViewById(R.id.llview);
        }
    }

    public AdapterMyStudio_tiktik(Activity context, ArrayList<File> arrayList) {
        this.itemsList = arrayList;
        this.mContext = context;
    }

    /**
     * Tries to remove the file and reports whether it is gone. It calls File.delete twice, with
     * deleteOnExit between them. If the file still exists, it asks the external MediaStore files
     * table to drop rows whose _data column equals the absolute path, and the list is left
     * unchanged. Only when the file is already gone is position i removed and the whole list
     * refreshed. The result is read after either branch, so it is false whenever the file is still
     * on disk.
     */
    public boolean delete(Context context, File file, int i) {
        String absolutePath = file.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        file.delete();
        file.deleteOnExit();
        file.delete();
        if (file.exists()) {
            contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
        } else {
            this.itemsList.remove(i);
            notifyDataSetChanged();
        }
        return !file.exists();
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SingleItemRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video_online_tiktik, null));
    }

    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int i) {
        // This is a substring test, not an extension test: a path such as "/a.mp4.tmp" also
        // matches. Entries that fail it still take a slot in the list.
        if (this.itemsList.get(i).getAbsolutePath().contains(".mp4")) {
            singleItemRowHolder.cvMain.setVisibility(View.VISIBLE);
            singleItemRowHolder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(this.mContext).load(this.itemsList.get(i)).into(singleItemRowHolder.itemImage);
            // For video rows, llview is hidden.
            singleItemRowHolder.llview.setVisibility(View.GONE);
            singleItemRowHolder.cvMain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The player opens only from inside the callback given to showInter, so
                    // whether and when it starts depends on that call.
                    AdFb.getInstance().showInter(AdapterMyStudio_tiktik.this.mContext, new AdFb.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // Only the index is passed, with no file or path; for example, tapping
                            // the first row sends 0.
                            AdapterMyStudio_tiktik.this.mContext.startActivity(
                                    new Intent(AdapterMyStudio_tiktik.this.mContext, ActivityDownloadPlayer_Vigo.class)
                                    .putExtra("position", i));
                        }
                    });
                }
            });
            singleItemRowHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AdapterMyStudio_tiktik.this.mContext);
                    builder.setTitle("Delete Video");
                    builder.setMessage("are you sure you want to delete ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            // The file is looked up at the bind-time index i when Yes is tapped,
                            // not when the dialog opens.
                            AdapterMyStudio_tiktik.this.delete(AdapterMyStudio_tiktik.this.mContext, AdapterMyStudio_tiktik.this.itemsList.get(i), i);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // Returning here skips the hide below, so video rows keep their card visible.
            return;
        }
        // Rows without ".mp4" in the path get a hidden card and no click listeners from this
        // method.
        singleItemRowHolder.cvMain.setVisibility(View.GONE);
    }

    public int getItemCount() {
        if (this.itemsList != null) {
            return this.itemsList.size();
        }
        return 0;
    }
}
