/*
 * Lists GirlsModel entries, each with a title, a details line and an image from a drawable
 * resource. A tap first checks connectivity through AdFb: if isInternetOn returns false, it calls
 * alert and stops. Otherwise it calls showInter and, inside its callback, opens
 * LivestreamActivity_tiktik with the whole model under the "Girl" extra. That extra needs
 * GirlsModel to be Serializable or Parcelable.
 */
package com.braronor.randomcallapps.livechatguide.adapetr;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.AdFb;
import com.braronor.randomcallapps.livechatguide.activity.ChatModel.LivestreamActivity_tiktik;
import com.braronor.randomcallapps.livechatguide.model.GirlsModel;

import java.util.ArrayList;

public class GuidListAdapter extends RecyclerView.Adapter<GuidListAdapter.MyViewHolder> {
    ClickImage clickImage;
    ArrayList<GirlsModel> arrayLayout = new ArrayList<>();
    Activity context;

    public interface ClickImage {
        void ClickSize(int i);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cvMain;
        ImageView pic;
        TextView tvDetails;
        TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            this.pic = view.findViewById(R.id.pic);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvDetails = view.findViewById(R.id.tvDetails);
            this.cvMain = view.findViewById(R.id.cvMain);
        }
    }

    public GuidListAdapter(Activity activity, ArrayList<GirlsModel> arrayList) {
        this.context = activity;
        this.arrayLayout = arrayList;
    }

    public void RegisterClick(ClickImage clickImage) {
        this.clickImage = clickImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot set to false, so the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_girls_guide, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.tvTitle.setText(this.arrayLayout.get(i).getName());
        myViewHolder.tvDetails.setText(this.arrayLayout.get(i).getDetails());
        // getImage supplies a resource id, so the picture is set straight from app resources, with
        // no loader involved.
        myViewHolder.pic.setImageResource(this.arrayLayout.get(i).getImage());
        myViewHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The connectivity check runs before showInter, so when offline neither showInter
                // nor the activity launch happens.
                if (!AdFb.getInstance().isInternetOn(GuidListAdapter.this.context)) {
                    AdFb.getInstance().alert(GuidListAdapter.this.context);
                    return;
                }
                AdFb.getInstance().showInter(GuidListAdapter.this.context, new AdFb.MyCallback() {
                    public void callbackCall() {
                        // The model is looked up at tap time by the bind-time index and passed as
                        // one extra, so the receiving screen gets every field at once.
                        GuidListAdapter.this.context.startActivity(new Intent(GuidListAdapter.this.context, LivestreamActivity_tiktik.class).putExtra("Girl", GuidListAdapter.this.arrayLayout.get(i)));
                    }
                });
            }
        });
    }

    public int getItemCount() {
        // Reads the size directly, so a null list given to the constructor makes this throw.
        return this.arrayLayout.size();
    }
}
