/*
 * Android application entry point that records itself in a static field, creates an empty
 * OnlineConfigObject and starts a background thread that downloads the config text and feeds it to
 * that object. The URL comes from the "config.online.url" system property, or the build constant
 * when the property is unset. A failed download still loads "{}" with the success flag false.
 * Readers reach the config through getInstance().getOnlineConfigObject() and should lock on it, as
 * the loader does.
 */
package colorful.filter.studio;

import android.app.Application;

import colorful.filter.studio.objects.OnlineConfigObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class MainBaseApplication extends Application {
    /**
     * Set only in onCreate, so getInstance returns null until the application has been created.
     */
    private static MainBaseApplication instance;
    private OnlineConfigObject onlineConfigObject;

    public static MainBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        onlineConfigObject = new OnlineConfigObject();
        final String url = System.getProperty("config.online.url", BuildConfig.CONFIG_ONLINE_URL);
        // The download runs off the main thread, so onCreate returns before the config is filled
        // and readers must wait or poll for it.
        new Thread(() -> loadOnlineConfig(url)).start();
    }

    public OnlineConfigObject getOnlineConfigObject() {
        return onlineConfigObject;
    }

    /** Loads under the config's lock, so a reader holding it never sees a half-done load. */
    public void loadOnlineConfig(String url) {
        String body = null;
        // Any exception from building the URL, opening, reading or decoding is swallowed and
        // leaves body null.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toString("UTF-8");
        } catch (Exception ex) {
        }
        synchronized (onlineConfigObject) {
            onlineConfigObject.loadDataFromJson(body == null ? "{}" : body, body != null);
        }
    }
}
