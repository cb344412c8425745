/*
 * Lets the user pick a time of day and sets a one-shot RTC_WAKEUP alarm that starts
 * ActivityCallNowSet_tiktik with every extra this activity received. The caller shown here comes
 * from those same extras through showCaller. The PendingIntent request code is the "position"
 * extra, so setting a time again for one contact replaces that contact's pending alarm while other
 * positions keep theirs.
 */
package com.braronor.randomcallapps.livechatguide.activity.FakeCall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braronor.randomcallapps.R;

import java.util.Calendar;

/**
 * Schedules the fake video call: at the next occurrence of the chosen time an alarm opens
 * ActivityCallNowSet_tiktik with the same extras. Each contact ("position") keeps its own alarm.
 */
public class ActivitySetSchedule_tiktik extends AppCompatActivity {
    TimePicker timePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_schedule);
        ActivityCallNowSet_tiktik.showCaller(this);
        timePicker = findViewById(R.id.timePicker);
        findViewById(R.id.tvSet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from now and overwrites only the time fields, so the date stays today's;
                // at 18:30, picking 09:15 first gives today at 09:15:00.000.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                calendar.set(Calendar.MINUTE, timePicker.getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // A time already past today rings tomorrow.
                if (!calendar.after(Calendar.getInstance())) {
                    // In that example 09:15 is not after 18:30, so the alarm moves to tomorrow at
                    // 09:15. Picking the current minute also lands tomorrow, because seconds and
                    // milliseconds were zeroed.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                // Copies all extras of this activity's intent, so the call screen receives
                // whatever caller extras the list sent here.
                Intent intent = new Intent(ActivitySetSchedule_tiktik.this, ActivityCallNowSet_tiktik.class).putExtras(getIntent());
                // FLAG_IMMUTABLE is required when targeting API 31 and above. A missing position
                // falls back to request code 0 and so shares the alarm of position 0.
                PendingIntent pendingIntent = PendingIntent.getActivity(ActivitySetSchedule_tiktik.this, getIntent().getIntExtra("position", 0), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // set, unlike setExact, lets the system batch the alarm, so it may ring somewhat
                // after the chosen minute.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                Toast.makeText(ActivitySetSchedule_tiktik.this, "Video call set for " + DateFormat.getTimeFormat(ActivitySetSchedule_tiktik.this).format(calendar.getTime()), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
