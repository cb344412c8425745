/*
 * Robolectric tests of ActivityTikTikFragment_Vigo, whose Fav extra selects either the liked list
 * (FrgLike_tiktik) or the downloads list (FrgMyStudio_tiktik). Liked videos come from MyFave in
 * the Like preferences. Downloads are the files in a folder named after the app under external
 * storage. open keeps the ActivityController so a test can pause and resume the host. fragment
 * returns the host's first fragment cast to the caller's type, and row finds a view inside a
 * laid-out row.
 */
package com.braronor.randomcallapps.livechatguide.fragemnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityDownloadPlayer_Vigo;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikFragment_Vigo;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikPlayer_Vigo;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LikedStudioTest {

    private static ActivityController<ActivityTikTikFragment_Vigo> open(boolean fav) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTikTikFragment_Vigo.class).putExtra("Fav", fav);
        return Robolectric.buildActivity(ActivityTikTikFragment_Vigo.class, intent).setup();
    }

    private static <T> T fragment(ActivityController<ActivityTikTikFragment_Vigo> controller) {
        // The cast is unchecked, so asking for the wrong fragment type fails with
        // ClassCastException where the result is assigned.
        return (T) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static View row(RecyclerView rvVideo, int position, int id) {
        // A row that is not laid out has a null holder and makes this throw, so positions must be
        // on screen.
        return rvVideo.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void likedShowsLastLikedFirstPlaysAndUnlikes() {
        // The likes are stored as a then b, and the list must show b first.
        RuntimeEnvironment.getApplication().getSharedPreferences("Like", Context.MODE_PRIVATE).edit()
                .putString("MyFave", "[{\"video\":\"http://v/a.mp4\"},{\"video\":\"http://v/b.mp4\"}]").commit();
        ActivityController<ActivityTikTikFragment_Vigo> controller = open(true);
        FrgLike_tiktik liked = fragment(controller);
        assertEquals("http://v/b.mp4", liked.arrayVideo.get(0).getVideo());
        assertEquals(View.GONE, liked.tvError.getVisibility());
        // The fragment's view made anew, as on a return from the back stack, shows each like once.
        controller.get().getSupportFragmentManager().beginTransaction().detach(liked).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(liked).commitNow();
        // Idling runs what the reattach queued. Two rows, not four, shows the likes were not added
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, liked.rvVideo.getAdapter().getItemCount());
        assertEquals("http://v/b.mp4", liked.arrayVideo.get(0).getVideo());

        // Row 1 holds a, and the player gets that position along with the list in the same order.
        row(liked.rvVideo, 1, R.id.cvMain).performClick();
        Intent play = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ActivityTikTikPlayer_Vigo.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("http://v/a.mp4", ((ArrayList<Videoitem>) play.getSerializableExtra("itemsList")).get(1).getVideo());

        // Unliking b at row 0 drops its row and rewrites the preferences with only a.
        row(liked.rvVideo, 0, R.id.ivLike).performClick();
        assertEquals(1, liked.rvVideo.getAdapter().getItemCount());
        String stored = controller.get().getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave", "");
        assertTrue(stored, stored.contains("a.mp4") && !stored.contains("b.mp4"));
        // Idling lets the adapter change settle before row 0 is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        row(liked.rvVideo, 0, R.id.ivLike).performClick();
        // With nothing left, the preferences hold [] and the empty message shows.
        assertEquals("[]", controller.get().getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave", ""));
        assertEquals(View.VISIBLE, liked.tvError.getVisibility());
    }

    @Test
    public void myStudioAsksForThePermissionAndShowsTheEmptyMessage() {
        ActivityController<ActivityTikTikFragment_Vigo> controller = open(false);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed in by hand with request code 1. The studio then shows its empty
        // message under the My Studio title.
        controller.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        FrgMyStudio_tiktik studio = fragment(controller);
        assertEquals(View.VISIBLE, studio.tvError.getVisibility());
        assertEquals("My Studio", ((TextView) studio.getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void myStudioListsTheDownloadsOnEachResumePlaysAndDeletesAfterAsking() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // A 10-byte file in the app-named folder is enough for the studio to list it.
        dir.mkdirs();
        File first = new File(dir, "first.mp4");
        Files.write(first.toPath(), new byte[10]);
        ActivityController<ActivityTikTikFragment_Vigo> controller = open(false);
        FrgMyStudio_tiktik studio = fragment(controller);
        assertEquals(1, studio.rvVideo.getAdapter().getItemCount());

        // Files written after the first listing only show after the next resume, and the .txt file
        // is listed too.
        Files.write(new File(dir, "second.mp4").toPath(), new byte[10]);
        Files.write(new File(dir, "notes.txt").toPath(), new byte[10]);
        // Newest first, whatever order the folder lists them in.
        File[] listed = dir.listFiles();
        // listed[1] gets the newest time and listed[2] the oldest, so the expected order is
        // listed[1], listed[0], listed[2].
        listed[1].setLastModified(3000000);
        listed[0].setLastModified(2000000);
        listed[2].setLastModified(1000000);
        // Pausing and then resuming makes the studio list the folder again.
        controller.pause().resume();
        assertEquals(Arrays.asList(listed[1], listed[0], listed[2]), studio.arrayVideo);
        assertEquals(3, studio.rvVideo.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The .txt file keeps a row in the adapter, but its card is hidden.
        assertEquals(View.GONE, row(studio.rvVideo, studio.arrayVideo.indexOf(new File(dir, "notes.txt")), R.id.cvMain).getVisibility());

        int position = studio.arrayVideo.indexOf(first);
        row(studio.rvVideo, position, R.id.cvMain).performClick();
        Intent play = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ActivityDownloadPlayer_Vigo.class.getName(), play.getComponent().getClassName());
        // The player is built from the tap's intent. It plays the file by its absolute path and
        // loops once prepared.
        ActivityDownloadPlayer_Vigo player = Robolectric.buildActivity(ActivityDownloadPlayer_Vigo.class, play).setup().get();
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals(first.getAbsolutePath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
        MediaPlayer mediaPlayer = new MediaPlayer();
        shadowOf(videoView).getOnPreparedListener().onPrepared(mediaPlayer);
        assertTrue(mediaPlayer.isLooping());
        player.findViewById(R.id.ivBack).performClick();
        assertTrue(player.isFinishing());

        row(studio.rvVideo, position, R.id.ivDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the dialog leaves the file and all three rows in place.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.exists());
        assertEquals(3, studio.rvVideo.getAdapter().getItemCount());

        // Confirming deletes the file and drops its row, leaving two.
        row(studio.rvVideo, position, R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(2, studio.rvVideo.getAdapter().getItemCount());
    }
}
