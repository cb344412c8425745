/*
 * Robolectric tests of the fake call flow, which runs from the home screen through a contact list
 * to either an instant call screen or a scheduling screen. pickContact builds each screen from the
 * intent the one before it started, so a test gets the intent the contact tap produced and can
 * check its target before building it. schedule sets the time picker a number of minutes from now,
 * taps set, and returns the alarm the shadow AlarmManager recorded. The alarm tests measure that
 * alarm's trigger time against a clock read before scheduling.
 */
package com.braronor.randomcallapps.livechatguide.activity.FakeCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.ActivityHome_tiktik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

    /** Home, the contact list of the given home entry, then a tap on that contact. */
    private static Intent pickContact(int homeEntry, int contact) {
        ActivityHome_tiktik home = Robolectric.setupActivity(ActivityHome_tiktik.class);
        home.findViewById(homeEntry).performClick();
        // getNextStartedActivity pops the intent the home tap started, so building the list from
        // it passes on whatever extras home put there.
        Activity list = Robolectric.buildActivity(ActivityContactList_tiktik.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rvList = list.findViewById(R.id.rvList);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // contact index must be one of the rows shown after setup.
        rvList.findViewHolderForAdapterPosition(contact).itemView.findViewById(R.id.cvMain).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void callNowShowsTheContactAndPlaysItsVideoUntilEnded() {
        Intent call = pickContact(R.id.tvCallNow, 1);
        assertEquals(ActivityCallNowSet_tiktik.class.getName(), call.getComponent().getClassName());
        ActivityCallNowSet_tiktik screen = Robolectric.buildActivity(ActivityCallNowSet_tiktik.class, call).setup().get();
        assertEquals("Olivia", text(screen, R.id.name));
        assertEquals("+1 202 555 0178", text(screen, R.id.number));
        // Only the tail of the path extra is checked: it must end in the drawable's resource id.
        assertTrue(call.getStringExtra("path").endsWith("/" + R.drawable.ic_girls2));

        VideoView videoView = screen.findViewById(R.id.videoView);
        assertEquals("android.resource://com.braronor.randomcallapps/" + R.raw.video_call, shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The shadow never prepares the video itself, so the listener is called by hand with a new
        // player to check that the screen turns looping on.
        shadowOf(videoView).getOnPreparedListener().onPrepared(mediaPlayer);
        assertTrue(mediaPlayer.isLooping());

        screen.findViewById(R.id.tvEndCall).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Sets the contact's call minutes from now and returns the alarm that was scheduled. */
    private static ShadowAlarmManager.ScheduledAlarm schedule(int contact, int minutes) {
        Intent set = pickContact(R.id.tvScheduleCall, contact);
        assertEquals(ActivitySetSchedule_tiktik.class.getName(), set.getComponent().getClassName());
        ActivitySetSchedule_tiktik screen = Robolectric.buildActivity(ActivitySetSchedule_tiktik.class, set).setup().get();
        // Calendar.add carries minutes over into hours and days. The picker keeps only hour and
        // minute, so the seconds of now are dropped.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        TimePicker timePicker = screen.findViewById(R.id.timePicker);
        timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(time.get(Calendar.MINUTE));
        screen.findViewById(R.id.tvSet).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video call set for "));
        AlarmManager alarmManager = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarmManager).getNextScheduledAlarm();
    }

    @Test
    public void scheduledCallSetsAnAlarmThatOpensTheCallForThatContact() {
        long now = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm = schedule(2, 2);
        long wait = alarm.getTriggerAtMs() - now;
        // With minutes 2 and now at 10:15:40, the picker holds 10:17 and the alarm falls 80 s
        // later. Whatever the second of now, the wait is above 60 s and at most 120 s.
        assertTrue("" + wait, wait > 60_000 && wait <= 120_000);
        // The pending intent's request code equals the contact index passed to schedule.
        assertEquals(2, shadowOf(alarm.operation).getRequestCode());
        Intent call = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ActivityCallNowSet_tiktik.class.getName(), call.getComponent().getClassName());
        ActivityCallNowSet_tiktik screen = Robolectric.buildActivity(ActivityCallNowSet_tiktik.class, call).setup().get();
        assertEquals("Sophia", text(screen, R.id.name));
        assertEquals("+1 202 555 0112", text(screen, R.id.number));
    }

    @Test
    public void aTimeAlreadyPastRingsTomorrow() {
        long now = System.currentTimeMillis();
        // Minutes -1 puts the picker one minute behind now, e.g. 10:14 at 10:15:40, so the alarm
        // lands at 10:14 the next day, 23 h 58 min 20 s away. The bounds accept any second of now.
        long wait = schedule(0, -1).getTriggerAtMs() - now;
        assertTrue("" + wait, wait > 23 * 3600_000L + 58 * 60_000L && wait <= 24 * 3600_000L);
    }
}
