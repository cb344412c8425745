/*
 * Runs the detail screen for one guide card. It reads a GirlsModel from the intent extra "Girl"
 * and fills the image view, the long text view and the title view from it. If the extra is absent,
 * the views keep what the layout gives them. The back icon calls onBackPressed.
 */
package com.braronor.randomcallapps.livechatguide.activity.ChatModel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.model.GirlsModel;

public class LivestreamActivity_tiktik extends AppCompatActivity {
    ImageView ivBack;
    ImageView ivGirls;
    public TextView tvSmsDetails,tvDetails;
    String text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livestream);

        ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivestreamActivity_tiktik.this.onBackPressed();
            }
        });
        ivGirls = findViewById(R.id.girlimg);
        tvSmsDetails=findViewById(R.id.smsdetail);
        tvDetails = findViewById(R.id.detail);
        // A missing key yields null and is handled below. A non-null extra of another type under
        // "Girl" would throw ClassCastException at this cast.
        GirlsModel dataItem=(GirlsModel) getIntent().getSerializableExtra("Girl");
        if (dataItem!=null){
            ivGirls.setImageResource(dataItem.getImage());
            // The long text goes into the smsdetail view, while the name goes into the detail
            // view.
            tvSmsDetails.setText(dataItem.getExtraDetails());
            tvDetails.setText(dataItem.getName());
        }
    }
}
