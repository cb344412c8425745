/*
 * Lists MoreAppModel entries, each with a name and a logo loaded by Glide. Tapping a row opens its
 * URL with an ACTION_VIEW intent, leaving the system to choose an app that handles it. Rows with a
 * null or empty URL do nothing on tap. If no app can handle the URL, the ActivityNotFoundException
 * is printed and swallowed.
 */
package com.braronor.randomcallapps.livechatguide.adapetr;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.model.MoreAppModel;

import java.util.ArrayList;

public class DevelopMoreAppAdapter extends RecyclerView.Adapter<DevelopMoreAppAdapter.SingleItemRowHolder> {
    public ArrayList<MoreAppModel> itemsList;
    public Context mContext;

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public CardView cvMain;
        protected ImageView itemImage;
        protected TextView tvTitle;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvName);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);
        }
    }

    public DevelopMoreAppAdapter(Context context, ArrayList<MoreAppModel> arrayList) {
        this.itemsList = arrayList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SingleItemRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_more_app, null));
    }

    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int i) {
        MoreAppModel moreAppModel = this.itemsList.get(i);
        singleItemRowHolder.tvTitle.setText(moreAppModel.getName());
        // Selecting the title lets it scroll as a marquee if the layout sets that ellipsize mode.
        singleItemRowHolder.tvTitle.setSelected(true);
        Glide.with(this.mContext).load(moreAppModel.getLogo()).into(singleItemRowHolder.itemImage);
        singleItemRowHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The URL is fetched again from the list at tap time, not taken from the model
                // captured at bind.
                String url = DevelopMoreAppAdapter.this.itemsList.get(i).getUrl();
                // Comparing to "" with equalsIgnoreCase works as an emptiness check; for example,
                // a URL of "" skips startActivity.
                if (url != null && !url.equalsIgnoreCase("")) {
                    // Without this catch, a URL that no installed app handles would end the tap
                    // with an uncaught exception.
                    try {
                        DevelopMoreAppAdapter.this.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DevelopMoreAppAdapter.this.itemsList.get(i).getUrl())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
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
