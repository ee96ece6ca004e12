/*
 * Exercises OnlineConfigObject's parsing directly, with the success flag passed as true. It checks
 * how this app's entry is picked from idAds and how global settings, the adByBanned list and
 * repeated loads change the result.
 */
package colorful.filter.studio.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import colorful.filter.studio.BuildConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineConfigObjectTest {
    private static OnlineConfigObject load(String json) {
        OnlineConfigObject config = new OnlineConfigObject();
        config.loadDataFromJson(json, true);
        return config;
    }

    /**
     * Builds a config with a global showEditorBanner, an adByBanned list, an entry lacking
     * packageName, an entry for another package and this app's entry with the given fields, then
     * returns the resolved IdAdObject.
     */
    private static IdAdObject ids(String global, String banned, String mine) {
        return load("{showEditorBanner:'" + global + "',adByBanned:[" + banned + "],idAds:[{bannerAdMob:'x'},"
                + "{packageName:'other.app',bannerAdMob:'other',showEditorBanner:0},"
                + "{packageName:'cofs.photo3d.frame'," + mine + "}]}").getIdAdObject();
    }

    @Test
    public void resolvesTheIdsOfThisApp() {
        IdAdObject ids = ids("2", "", "bannerAdMob:'mine',interstitialAdMob:'x'");
        assertEquals("mine", ids.getBannerAdMob());
        assertEquals(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID, ids.getInterstitialAdMob());
        assertEquals(2, ids.getShowEditorBanner());
        // This app's own showEditorBanner of 0 is expected to win over the global 2.
        assertEquals(0, ids("2", "", "showEditorBanner:0").getShowEditorBanner());
        // Listing this package in adByBanned is expected to force 0, even though its entry asks
        // for 2.
        assertEquals(0, ids("2", "'cofs.photo3d.frame'", "showEditorBanner:2").getShowEditorBanner());
    }

    @Test
    public void appliesTheConfigRules() {
        // A global value of 5 is expected to come out as 1.
        assertEquals(1, load("{showEditorBanner:'5'}").getIdAdObject().getShowEditorBanner());
        assertTrue(load("{showAdLabel:'false'}").isShowAdLabel());
        OnlineConfigObject config = load("{}");
        // Resolving once before reloading checks that a later load replaces the earlier result
        // instead of returning it again.
        config.getIdAdObject();
        config.loadDataFromJson("{idAds:[{packageName:'cofs.photo3d.frame',nativeAdMob:'new'}]}", true);
        assertEquals("new", config.getIdAdObject().getNativeAdMob());
        AppAdObject app = load("{homePageAppAdObject:{packageName:'a.b',appName:'A',iconUrl:'u'}}").getHomePageAppAdObject();
        assertEquals("a.b A u", app.getPackageName() + " " + app.getAppName() + " " + app.getIconUrl());
    }
}
