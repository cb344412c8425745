/*
 * Robolectric tests that walk from the hub through the guide list into an entry's detail, and
 * check the offline path. clickAndNext pairs each click with the next recorded intent, so every
 * assertion sees only what its own click started. The guide tests rely on a list of twelve entries
 * in a fixed order. They also rely on a tap checking the active network, which the shadow can set
 * to null.
 */
package com.braronor.randomcallapps.livechatguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.ActivityHome_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.ChatModel.GirlsActivity_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.ChatModel.LivestreamActivity_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.FakeCall.ActivityContactList_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikHome_Vigo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {

    /**
     * Each call consumes one recorded intent, and the result is null when the click started
     * nothing.
     */
    private static Intent clickAndNext(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        ActivityHome_tiktik home = Robolectric.setupActivity(ActivityHome_tiktik.class);
        assertEquals(GirlsActivity_tiktik.class.getName(), clickAndNext(home, R.id.tvGuide).getComponent().getClassName());
        assertEquals(ActivityTikTikHome_Vigo.class.getName(), clickAndNext(home, R.id.tvShortVideo).getComponent().getClassName());
        Intent callNow = clickAndNext(home, R.id.tvCallNow);
        assertEquals(ActivityContactList_tiktik.class.getName(), callNow.getComponent().getClassName());
        // Each extra is read with the default opposite to the expected value, so the assertion
        // fails if the extra is missing.
        assertTrue(callNow.getBooleanExtra("isCallNow", false));
        Intent schedule = clickAndNext(home, R.id.tvScheduleCall);
        assertEquals(ActivityContactList_tiktik.class.getName(), schedule.getComponent().getClassName());
        assertFalse(schedule.getBooleanExtra("isCallNow", true));
    }

    @Test
    public void guideListsTwelveEntriesAndATapOpensTheDetail() {
        GirlsActivity_tiktik guide = Robolectric.setupActivity(GirlsActivity_tiktik.class);
        RecyclerView rvList = guide.findViewById(R.id.rvList);
        assertEquals(12, rvList.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = rvList.findViewHolderForAdapterPosition(0);
        assertEquals("Live Stream", ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText().toString());
        // Only rows that have been laid out have view holders; scrolling to position 11 and idling
        // the main looper lets the list lay out the last row before it is looked up.
        rvList.scrollToPosition(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder last = rvList.findViewHolderForAdapterPosition(11);
        assertEquals("Cool Girls Chats", ((TextView) last.itemView.findViewById(R.id.tvTitle)).getText().toString());

        // The intent from this tap is fed to buildActivity below, so the detail screen receives
        // exactly the extras the list sent.
        last.itemView.findViewById(R.id.cvMain).performClick();
        Intent detail = shadowOf(guide).getNextStartedActivity();
        assertEquals(LivestreamActivity_tiktik.class.getName(), detail.getComponent().getClassName());

        LivestreamActivity_tiktik livestream = Robolectric.buildActivity(LivestreamActivity_tiktik.class, detail).setup().get();
        // tvDetails shows the entry's title, while tvSmsDetails holds the long text, which is
        // checked only by its opening words.
        assertEquals("Cool Girls Chats", livestream.tvDetails.getText().toString());
        assertTrue(livestream.tvSmsDetails.getText().toString().startsWith("Cool girls chats are anyone"));
        ImageView image = livestream.findViewById(R.id.girlimg);
        // getCreatedFromResId tells which drawable resource the image came from, here ic_girls8
        // for the twelfth entry.
        assertEquals(R.drawable.ic_girls8, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Both back buttons must finish their own screen, checked on each one in turn.
        livestream.findViewById(R.id.back).performClick();
        assertTrue(livestream.isFinishing());
        guide.findViewById(R.id.back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void offlineTapShowsTheAlertAndOpensNothing() {
        GirlsActivity_tiktik guide = Robolectric.setupActivity(GirlsActivity_tiktik.class);
        ConnectivityManager connectivity = (ConnectivityManager) guide.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap must open nothing and show an AlertDialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView rvList = guide.findViewById(R.id.rvList);
        rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvMain).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        // getLatestDialog returns the most recent dialog shown in this test, which must still be
        // on screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
