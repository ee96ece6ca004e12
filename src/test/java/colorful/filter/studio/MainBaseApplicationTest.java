/*
 * Starts a local HTTP server that serves a small config and points "config.online.url" at it
 * before Robolectric creates the application, whose onCreate reads that property. The tests then
 * check what MainBaseApplication's background thread loaded. loadedConfig polls under the config's
 * lock until the success flag turns true. After the class, the server is stopped and the property
 * is put back.
 */
package colorful.filter.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import colorful.filter.studio.objects.IdAdObject;
import colorful.filter.studio.objects.OnlineConfigObject;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainBaseApplicationTest {
    private static HttpServer server;
    private static String deadUrl;

    @BeforeClass
    public static void serveConfig() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Uses the lenient syntax org.json accepts (unquoted keys, single quotes); this app's
            // entry sets only bannerAdMob.
            byte[] body = "{idAds:[{packageName:'cofs.photo3d.frame',bannerAdMob:'served'}]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Keeps the property's prior value, which the failure test passes as a URL expected not to
        // load.
        deadUrl = System.getProperty("config.online.url");
        System.setProperty("config.online.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void restore() {
        server.stop(0);
        System.setProperty("config.online.url", deadUrl);
    }

    private static OnlineConfigObject loadedConfig() throws Exception {
        OnlineConfigObject config = MainBaseApplication.getInstance().getOnlineConfigObject();
        // 500 tries with 10 ms sleeps allow about five seconds; the lock is held only for the
        // check, so the loader thread can take it between polls.
        for (int i = 0; i < 500; i++) {
            synchronized (config) {
                if (config.isLoadOnlineConfigSuccessful()) {
                    return config;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the served config was not loaded");
    }

    @Test
    public void startLoadsTheServedConfig() throws Exception {
        IdAdObject ids = loadedConfig().getIdAdObject();
        assertEquals("served", ids.getBannerAdMob());
        // The served entry has no nativeAdMob, so the build default is expected.
        assertEquals(BuildConfig.ADS_ADMOB_NATIVE_ID, ids.getNativeAdMob());
    }

    @Test
    public void failedLoadKeepsTheDefaults() throws Exception {
        OnlineConfigObject config = loadedConfig();
        // Runs on the test thread, so the assertions that follow see the result of this failed
        // load.
        MainBaseApplication.getInstance().loadOnlineConfig(deadUrl);
        assertFalse(config.isLoadOnlineConfigSuccessful());
        assertEquals(BuildConfig.ADS_ADMOB_BANNER_ID, config.getIdAdObject().getBannerAdMob());
    }
}
