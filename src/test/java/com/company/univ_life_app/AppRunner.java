package com.company.univ_life_app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app the way its users do, for the tests and the start command: okhttp's MockWebServer
 * serves stubs/unif.json on 127.0.0.1 at the path ApiService asks for, Controller's download is
 * pointed at it, and MainActivity starts under Robolectric.
 */
public final class AppRunner {
    static final String DATA_PATH = "/sample-user/UniversitiesJson/master/unif.json";

    private AppRunner() {
    }

    /**
     * Serves the sample data, or answers 404 to everything when withData is false.
     */
    public static MockWebServer serve(boolean withData) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/unif.json")), StandardCharsets.UTF_8);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (withData && DATA_PATH.equals(request.getPath())) {
                    return new MockResponse().setBody(json);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("univ.baseUrl", server.url("/").toString());
        return server;
    }

    /**
     * Starts MainActivity and waits until its download has been answered and handled.
     */
    public static MainActivity startMain(MockWebServer server) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.takeRequest(10, TimeUnit.SECONDS);
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && !preferences.contains("data_universities"); i++) {
            Thread.sleep(20);
            idle();
        }
        return activity;
    }

    /**
     * Runs what the main thread has due, and the frames that lay the views out.
     */
    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Writes a profile to the default preferences, as SettingsActivity does.
     */
    public static void setProfile(Context context, String points, String city, String... subjects) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pointsSet), points)
                .putString(context.getString(R.string.locationKey), city);
        int[] keys = {R.string.FsubKey, R.string.TsubKey, R.string.ThsubKey, R.string.FourKey};
        for (int i = 0; i < subjects.length; i++) {
            editor.putString(context.getString(keys[i]), subjects[i]);
        }
        editor.commit();
    }
}
