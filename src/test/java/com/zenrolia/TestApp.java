package com.zenrolia;

import com.zenrolia.config.PPUApplication;
import com.zenrolia.net.VolleyManager;
import com.zenrolia.server.StubServer;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The app as tests start it: App itself, after the server stand-in has started on this machine
 * and the settings point the app at it. Each Robolectric sandbox has its own server, started
 * before that sandbox first forms Client's URLs.
 */
public class TestApp extends App {

    public static StubServer server;

    @Override
    public void onCreate() {
        // The static field belongs to the sandbox, so this runs once per sandbox and not once per
        // test.
        if (server == null) {
            try {
                server = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String url = server.start();
            // These must be set before Client forms its URLs, so before super.onCreate.
            System.setProperty("zenrolia.api.url", url);
            System.setProperty("zenrolia.image.url", url);
            System.setProperty("zenrolia.ppu.url", url);
        }
        // Every test starts with broken cleared.
        server.broken = null;
        // screens left open by an earlier test must not receive this test's events
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            // The next getDefault() call builds a new bus.
            instance.set(null, null);
            // nor use its request queue: a request whose answer was still queued on the main
            // looper when that test ended stays in flight there and holds back the same requests
            Field volley = VolleyManager.class.getDeclaredField("instance");
            volley.setAccessible(true);
            if (volley.get(null) != null) {
                ((VolleyManager) volley.get(null)).requestQueue.stop();
            }
            volley.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // nor keep the preferences of an earlier test's application
        PPUApplication.preferences = null;
        PPUApplication.editor = null;
        // Runs last, so App starts with the server URLs and the resets above in place.
        super.onCreate();
    }
}
