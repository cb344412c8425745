/*
 * Robolectric tests of the paged popular feed fragment hosted by ActivityTikTikHome_Vigo. The feed
 * comes over HTTP, either from a FeedServer or from a com.sun HttpServer on loopback whose URL is
 * put in the feed.url property. The fragment keeps its videos in a static arrayVideo list, so
 * setUp empties it, and tearDown stops any server and clears the property. Tests wait with
 * Feeds.waitFor, then read the fragment's page, isPageNext and failcounts fields to check paging,
 * failure skipping, liked marking and the tap to the player.
 */
package com.braronor.randomcallapps.livechatguide.fragemnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.Feeds;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikHome_Vigo;
import com.braronor.randomcallapps.livechatguide.activity.ShotVideo.ActivityTikTikPlayer_Vigo;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void setUp() {
        // arrayVideo is static, so without this one test's videos would still be there in the
        // next.
        FrgPopular_tiktik.arrayVideo.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("feed.url");
    }

    private FrgPopular_tiktik openFeed() {
        ActivityTikTikHome_Vigo home = Robolectric.setupActivity(ActivityTikTikHome_Vigo.class);
        // The popular feed is expected to be the home's first fragment.
        return (FrgPopular_tiktik) home.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void firstPageFillsATwoColumnGridWithLikedOnesMarked() throws Exception {
        server = Feeds.serve(folder.getRoot(), 25);
        String liked = Feeds.fileUrl(server, "CLIP03.mp4");
        RuntimeEnvironment.getApplication().getSharedPreferences("Like", Context.MODE_PRIVATE).edit()
                .putString("MyFave", "[{\"video\":\"" + liked + "\"}]").commit();
        FrgPopular_tiktik feed = openFeed();
        Feeds.waitFor(() -> FrgPopular_tiktik.arrayVideo.size() >= 10);

        assertEquals(2, ((GridLayoutManager) feed.rvVideo.getLayoutManager()).getSpanCount());
        for (Videoitem item : FrgPopular_tiktik.arrayVideo.subList(0, 10)) {
            assertEquals(item.getVideo(), item.getVideo().endsWith("/clip03.mp4"), item.isLike());
        }
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilAnEmptyOne() throws Exception {
        server = Feeds.serve(folder.getRoot(), 25);
        FrgPopular_tiktik feed = openFeed();
        // Page 1 comes at once: the first page fills fewer rows than the load-ahead threshold.
        Feeds.waitFor(() -> FrgPopular_tiktik.arrayVideo.size() == 20);
        // With 25 clips, pages 0 and 1 arrive without any scroll and give 20 items, leaving page
        // at 1.
        assertEquals(1, feed.page);

        feed.rvVideo.scrollBy(0, 100000);
        // A scroll to the end fetches page 2 with the last five items, and isPageNext stays true
        // until a page comes back empty.
        Feeds.waitFor(() -> FrgPopular_tiktik.arrayVideo.size() == 25 && feed.page == 2);
        assertTrue(feed.isPageNext);
        feed.rvVideo.scrollBy(0, 100000);
        Feeds.waitFor(() -> !feed.isPageNext);
        // The empty page 3 ends paging and leaves page at 3.
        assertEquals(3, feed.page);
        // Scrolling back and then to the end again must not fetch anything: page stays 3 and the
        // count stays 25.
        feed.rvVideo.scrollBy(0, -100);
        feed.rvVideo.scrollBy(0, 100000);
        Feeds.waitFor(() -> true);
        assertEquals(3, feed.page);
        assertEquals(25, feed.rvVideo.getAdapter().getItemCount());
    }

    @Test
    public void failuresMoveToTheNextPageAtMostFiveTimesInARow() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below for the feed
        // URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // Status 500 with length -1 sends no body, so every request fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            System.setProperty("feed.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/api/");
            FrgPopular_tiktik feed = openFeed();
            Feeds.waitFor(() -> feed.failcounts == 5);
            Thread.sleep(300);
            Feeds.waitFor(() -> true);
            assertEquals(5, feed.failcounts);
            // Five failed requests, for pages 0 to 4, leave page at 4. The pause gives a sixth
            // attempt time to show up, and none must come.
            assertEquals(4, feed.page);
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void aFailedNextPageIsSkippedAndTheLoadedVideosStay() throws Exception {
        // Pages 0 and 2 send a video each, page 1 fails and later pages are empty.
        HttpServer flaky = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        flaky.createContext("/", exchange -> {
            // Takes the path segment before /downloads/ as the page, e.g. /api/2/downloads/x gives
            // 2. A path without that shape stays whole and gets the empty list.
            String page = exchange.getRequestURI().getPath().replaceAll(".*/(\\d+)/downloads/.*", "$1");
            byte[] body = (page.matches("[02]") ? "[{\"video\":\"http://v/" + page + ".mp4\"}]" : "[]").getBytes();
            if (page.equals("1")) {
                exchange.sendResponseHeaders(500, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        flaky.start();
        try {
            System.setProperty("feed.url", "http://127.0.0.1:" + flaky.getAddress().getPort() + "/api/");
            FrgPopular_tiktik feed = openFeed();
            // Page 1 fails and is skipped, and the empty page 3 ends paging. Only the videos of
            // pages 0 and 2 are listed, in page order.
            Feeds.waitFor(() -> !feed.isPageNext);
            assertEquals(2, feed.rvVideo.getAdapter().getItemCount());
            assertEquals("http://v/0.mp4", FrgPopular_tiktik.arrayVideo.get(0).getVideo());
            assertEquals("http://v/2.mp4", FrgPopular_tiktik.arrayVideo.get(1).getVideo());
        } finally {
            flaky.stop(0);
        }
    }

    @Test
    public void aTapOpensThePlayerAtThatVideo() throws Exception {
        server = Feeds.serve(folder.getRoot(), 3);
        FrgPopular_tiktik feed = openFeed();
        Feeds.waitFor(() -> FrgPopular_tiktik.arrayVideo.size() == 3);
        RecyclerView.ViewHolder row = feed.rvVideo.findViewHolderForAdapterPosition(2);
        row.itemView.findViewById(R.id.cvMain).performClick();

        Intent player = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(ActivityTikTikPlayer_Vigo.class.getName(), player.getComponent().getClassName());
        // The player gets the tapped row's position and the whole feed list, which equals
        // arrayVideo.
        assertEquals(2, player.getIntExtra("position", -1));
        ArrayList<?> list = (ArrayList<?>) player.getSerializableExtra("itemsList");
        assertEquals(FrgPopular_tiktik.arrayVideo, list);
        assertFalse(list.isEmpty());
    }
}
