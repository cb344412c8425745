/*
 * Resolves the app's own launcher activity through the package manager, starts it under
 * Robolectric with that same intent, then walks the window's view tree depth first and prints the
 * text of each shown TextView on its own line.
 */
package com.braronor.randomcallapps.livechatguide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints the texts its first screen shows. Run it with
 * mvn test -Dtest=LaunchExample (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when no activity in the package answers the launcher
        // intent, and the next line then fails on start.
        ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> startClass = Class.forName(start.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume, so its views exist before
        // the tree is printed.
        Activity activity = Robolectric.buildActivity(startClass, launcher).setup().get();
        System.out.println("Started " + startClass.getSimpleName() + "; the screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Buttons and other TextView subclasses print too. A TextView that is hidden, or sits
        // under a hidden parent, falls to the next branch and, not being a ViewGroup, prints
        // nothing.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
