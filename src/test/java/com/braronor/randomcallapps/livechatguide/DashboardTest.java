/*
 * Robolectric tests of the dashboard's navigation and of ActivityMoreAppAds, which acts both as
 * the exit confirmation and as the more-apps list. Each test builds its activity with
 * setupActivity and acts through view clicks or back. It then checks the intents and results
 * recorded by the shadow, so no real activity is started.
 */
package com.braronor.randomcallapps.livechatguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.ActivityDashBoard_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.ActivityHome_tiktik;
import com.braronor.randomcallapps.livechatguide.activity.ActivityMoreAppAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void startCardOpensHome() {
        ActivityDashBoard_tiktik dashboard = Robolectric.setupActivity(ActivityDashBoard_tiktik.class);
        dashboard.findViewById(R.id.cvStart).performClick();
        // getNextStartedActivity takes the oldest recorded intent and returns null if the click
        // started nothing, in which case getComponent would throw.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActivityHome_tiktik.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOpensExitScreenAndOnlyYesClosesTheDashboard() {
        ActivityDashBoard_tiktik dashboard = Robolectric.setupActivity(ActivityDashBoard_tiktik.class);
        dashboard.onBackPressed();
        // Back must start the exit screen for a result rather than finish; request code 1001 is
        // part of the contract checked here.
        ShadowActivity.IntentForResult exit = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(ActivityMoreAppAds.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(1001, exit.requestCode);
        assertFalse(dashboard.isFinishing());

        // receiveResult matches this intent to its request code and delivers the result; a cancel
        // must leave the dashboard open, and only RESULT_OK finishes it.
        shadowOf(dashboard).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        assertFalse(dashboard.isFinishing());
        shadowOf(dashboard).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void exitScreenAnswersYesAndNo() {
        // Yes must answer RESULT_OK, the result that lets the dashboard close.
        ActivityMoreAppAds yes = Robolectric.setupActivity(ActivityMoreAppAds.class);
        yes.findViewById(R.id.tvYes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(yes).getResultCode());
        assertTrue(yes.isFinishing());

        // A fresh instance for the No path, since the first one is already finishing.
        ActivityMoreAppAds no = Robolectric.setupActivity(ActivityMoreAppAds.class);
        no.findViewById(R.id.tvNo).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
        assertTrue(no.isFinishing());
    }

    @Test
    public void moreAppsListsTheAppAndATapOpensItsUrl() {
        ActivityMoreAppAds moreApps = Robolectric.setupActivity(ActivityMoreAppAds.class);
        RecyclerView rvMoreApp = moreApps.findViewById(R.id.rvMoreApp);
        // Exactly one entry is listed, and it shows this app's app_name.
        assertEquals(1, rvMoreApp.getAdapter().getItemCount());
        // This lookup finds a holder only because setupActivity has already run a layout pass; on
        // a list not yet laid out it returns null.
        RecyclerView.ViewHolder row = rvMoreApp.findViewHolderForAdapterPosition(0);
        assertEquals(moreApps.getString(R.string.app_name), ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());

        row.itemView.findViewById(R.id.cvMain).performClick();
        Intent view = shadowOf(moreApps).getNextStartedActivity();
        // A tap on the entry opens its store page as an ACTION_VIEW intent with the URL as data.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.braronor.randomcallapps"), view.getData());
    }
}
