/*
 * Robolectric tests of the vertical video player, fed by a FeedServer over a temporary folder.
 * setUp clears FileProvider's static root cache, starts the server and builds the item list.
 * tearDown stops the server and clears the feed.url property. Each test opens the player at a
 * position and acts on the views of the single visible page. It then checks playback state, the
 * stored likes, files saved under external storage, and the intents started. Downloads are awaited
 * through Feeds.waitFor on a toast before files are checked.
 */
package com.braronor.randomcallapps.livechatguide.activity.ShotVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.Feeds;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    private ArrayList<Videoitem> items;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots for the life of the process; each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets reflection read the field whatever its access modifier, so the map
        // can be emptied and rebuilt against this test's storage.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Starts the server over the temporary folder with a count of 3 and builds items from it.
        // Positions 0 to 2 are used below, and the download tests compare against clip00.mp4 in
        // that folder.
        server = Feeds.serve(folder.getRoot(), 3);
        items = Feeds.items(server, 3);
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that a feed.url left by this test cannot steer the next one.
        System.clearProperty("feed.url");
    }

    private ActivityTikTikPlayer_Vigo open(int position) {
        // The player gets the whole list and a start position as extras. Because items is an
        // ArrayList, it goes in through the Serializable overload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTikTikPlayer_Vigo.class)
                .putExtra("itemsList", items).putExtra("position", position);
        return Robolectric.buildActivity(ActivityTikTikPlayer_Vigo.class, intent).setup().get();
    }

    private static View page(ActivityTikTikPlayer_Vigo player) {
        // Child 0 is the current page because the recycler keeps a single child at a time, as the
        // paging test asserts.
        return ((RecyclerView) player.findViewById(R.id.recycler)).getChildAt(0);
    }

    private static File downloaded(ActivityTikTikPlayer_Vigo player, String name) {
        String app = player.getString(R.string.app_name);
        // Downloads land in a folder named after the app, and each file name is the app name
        // followed by the clip name, e.g. App/Appclip00.mp4 for an app named App.
        return new File(Environment.getExternalStorageDirectory(), app + "/" + app + name + ".mp4");
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void playsTheGivenVideoPausesOnATapAndPagingPlaysTheNext() {
        ActivityTikTikPlayer_Vigo player = open(1);
        VideoView first = page(player).findViewById(R.id.video_view);
        assertEquals(items.get(1).getVideo(), shadowOf(first).getVideoURIString());
        assertTrue(first.isPlaying());

        // A tap on the page's root toggles playback: the first tap pauses the view and the second
        // resumes it.
        page(player).findViewById(R.id.root_view).performClick();
        assertFalse(first.isPlaying());
        page(player).findViewById(R.id.root_view).performClick();
        assertTrue(first.isPlaying());

        RecyclerView recycler = player.findViewById(R.id.recycler);
        recycler.smoothScrollToPosition(2);
        // smoothScrollToPosition only starts an animation on the main looper, and idling three
        // seconds of looper time lets it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, recycler.getChildCount());
        VideoView second = page(player).findViewById(R.id.video_view);
        assertEquals(items.get(2).getVideo(), shadowOf(second).getVideoURIString());
        assertTrue(second.isPlaying());
        // Leaving a page stops its video rather than just pausing it, and the same holds on the
        // way back.
        assertEquals(ShadowVideoView.STOP, shadowOf(first).getCurrentVideoState());

        recycler.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        VideoView back = page(player).findViewById(R.id.video_view);
        assertEquals(items.get(1).getVideo(), shadowOf(back).getVideoURIString());
        assertTrue(back.isPlaying());
        assertEquals(ShadowVideoView.STOP, shadowOf(second).getCurrentVideoState());
    }

    @Test
    public void theHeartStoresAndRemovesTheVideo() {
        ActivityTikTikPlayer_Vigo player = open(0);
        ImageView ivLike = page(player).findViewById(R.id.ivLike);
        ivLike.performClick();
        // Likes are kept under MyFave in the Like preferences as a list holding each liked video's
        // URL. Removing the only one leaves [].
        String stored = player.getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave", "");
        assertTrue(stored, stored.contains(items.get(0).getVideo()));
        // getCreatedFromResId tells which drawable the heart shows: the filled one while liked,
        // the plain one after.
        assertEquals(R.drawable.ic_fill_like, shadowOf(ivLike.getDrawable()).getCreatedFromResId());

        ivLike.performClick();
        assertEquals("[]", player.getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave", ""));
        assertEquals(R.drawable.ic_tc_fav, shadowOf(ivLike.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadSavesTheVideoOnceAndAsksForThePermissionFirst() throws Exception {
        ActivityTikTikPlayer_Vigo player = open(0);
        File file = downloaded(player, "clip00");
        page(player).findViewById(R.id.ivDownload).performClick();
        // Without the storage grant, the first tap only asks for it and writes nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(file.exists());

        grantStorage();
        page(player).findViewById(R.id.ivDownload).performClick();
        // The progress view shows at once after the tap, before the download has finished.
        assertEquals(View.VISIBLE, player.donut_progress.getVisibility());
        Feeds.waitFor(() -> "Video  Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must be exactly as long as the served one, and the progress ends at 100
        // and then hides.
        assertEquals(new File(folder.getRoot(), "clip00.mp4").length(), file.length());
        assertEquals(100, player.donut_progress.getProgress());
        assertEquals(View.GONE, player.donut_progress.getVisibility());

        page(player).findViewById(R.id.ivDownload).performClick();
        // A third tap finds the file already there and only says so.
        assertEquals("This Video Already Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadSaysSoAndSavesNothing() throws Exception {
        grantStorage();
        // Deleting the clip from the served folder before opening makes its download request fail.
        new File(folder.getRoot(), "clip00.mp4").delete();
        ActivityTikTikPlayer_Vigo player = open(0);
        page(player).findViewById(R.id.ivDownload).performClick();
        Feeds.waitFor(() -> "Not able to download".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(downloaded(player, "clip00").exists());
    }

    @Test
    public void shareSendsTheDownloadedFileWithItsText() throws Exception {
        grantStorage();
        ActivityTikTikPlayer_Vigo player = open(1);
        page(player).findViewById(R.id.ivShare).performClick();
        // A tap on download while the share's download runs leaves the share to go on.
        page(player).findViewById(R.id.ivDownload).performClick();
        // The share is awaited until it has both started an activity and shown a toast; only then
        // is the send intent read.
        Feeds.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null && ShadowToast.getTextOfLatestToast() != null);
        Intent send = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // No package is set, so the send goes to any app that takes it. The stream is a content
        // URI under the app's FileProvider authority, and the text starts with the clip name and a
        // blank line.
        assertNull(send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("clip01\n\n"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.braronor.randomcallapps.provider", stream.getAuthority());
        assertTrue(downloaded(player, "clip01").exists());
    }

    @Test
    public void whatsAppShareGoesToThatAppOrSaysItIsMissing() throws Exception {
        grantStorage();
        ActivityTikTikPlayer_Vigo player = open(2);
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, and
        // that is how the missing-app case is reached.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page(player).findViewById(R.id.tvWhatUp).performClick();
        Feeds.waitFor(() -> "Please make sure the shared app is installed or not?".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(player).getNextStartedActivity());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "video/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(player.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(player.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        page(player).findViewById(R.id.tvWhatUp).performClick();
        Intent send = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void theBarOpensHomeLikedAndDownloadsAndBackLeaves() {
        ActivityTikTikPlayer_Vigo player = open(0);
        // llFav and llDownload open the same fragment host, with Fav true for the liked list and
        // false for downloads. llHome opens the feed home and finishes the player.
        player.findViewById(R.id.llFav).performClick();
        Intent liked = shadowOf(player).getNextStartedActivity();
        assertEquals(ActivityTikTikFragment_Vigo.class.getName(), liked.getComponent().getClassName());
        assertTrue(liked.getBooleanExtra("Fav", false));
        player.findViewById(R.id.llDownload).performClick();
        assertFalse(shadowOf(player).getNextStartedActivity().getBooleanExtra("Fav", true));
        player.findViewById(R.id.llHome).performClick();
        assertEquals(ActivityTikTikHome_Vigo.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());

        // A second player is needed because the first one is already finishing.
        ActivityTikTikPlayer_Vigo other = open(0);
        other.findViewById(R.id.ivBack).performClick();
        assertTrue(other.isFinishing());
    }
}
