package com.braronor.randomcallapps.livechatguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.braronor.randomcallapps.livechatguide.model.Videoitem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import feedserver.FeedServer;

/** Test helpers: a folder of videos served by the stand-in feed server, and waiting on the app. */
public final class Feeds {
    private Feeds() {
    }

    /** Serves count small videos, clip00.mp4 on, and points the app's feed.url at them. */
    public static FeedServer serve(File folder, int count) throws IOException {
        for (int i = 0; i < count; i++) {
            Files.write(new File(folder, String.format("clip%02d.mp4", i)).toPath(), new byte[5000 + i]);
        }
        FeedServer server = new FeedServer(folder, 0);
        System.setProperty("feed.url", server.url());
        return server;
    }

    /** The address at which the server sends one of its files. */
    public static String fileUrl(FeedServer server, String name) {
        return server.url().replace("/api/status/all/", "/files/") + name;
    }

    /** The first count videos of the server as the feed gives them, read by Gson as the app does. */
    public static ArrayList<Videoitem> items(FeedServer server, int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{\"video\":\"").append(fileUrl(server, String.format("clip%02d.mp4", i)))
                    .append("\",\"name\":\"Clip ").append(i).append("\"}");
        }
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<Videoitem>>() {
        }.getType());
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
