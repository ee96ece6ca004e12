/*
 * Holds one package's banner, interstitial and native ad IDs plus an editor banner setting, all
 * filled from a JSON object string. The setters let the caller replace the ad IDs and the banner
 * setting after parsing.
 */
package colorful.filter.studio.objects;

import org.json.JSONObject;

public class IdAdObject {
    private String packageName = "";
    private String bannerAdMob = "";
    private String interstitialAdMob = "";
    private String nativeAdMob = "";
    /**
     * -1 is both the starting value and the value read back when the key is absent or can't be
     * read as a number.
     */
    private int showEditorBanner = -1;

    public void loadDataFromJson(String json_data) throws Exception {
        JSONObject jsonObject = new JSONObject(json_data);
        // Unlike the other keys this uses getString, which throws on a missing packageName; since
        // it runs first, the throw happens before any field changes, so the object keeps its
        // previous values.
        packageName = jsonObject.getString("packageName");
        bannerAdMob = jsonObject.optString("bannerAdMob");
        interstitialAdMob = jsonObject.optString("interstitialAdMob");
        nativeAdMob = jsonObject.optString("nativeAdMob");
        showEditorBanner = jsonObject.optInt("showEditorBanner", -1);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }
}
