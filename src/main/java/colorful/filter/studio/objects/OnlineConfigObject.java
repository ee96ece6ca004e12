/*
 * Holds ad settings parsed from a JSON config string and resolves the ad record for the running
 * app. loadDataFromJson resets every field through init, then reads keys in separate try blocks so
 * a missing or malformed key leaves defaults in place. getIdAdObject picks the idAds entry
 * matching the application's package name, fills blank ids from BuildConfig and caches the result.
 * init clears that cache, so after a reload the next call resolves again.
 */
package colorful.filter.studio.objects;

import colorful.filter.studio.BuildConfig;
import colorful.filter.studio.MainBaseApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineConfigObject {
    private AppAdObject homePageAppAdObject;
    private IdAdObject idAdObject;
    private int showEditorBanner;
    private boolean showAdLabel;
    private ArrayList<String> adByBanned;
    private ArrayList<IdAdObject> idAds;
    private boolean isLoadOnlineConfigSuccessful;
    public OnlineConfigObject(){
        init();

    }

    /**
     * Defaults: ad label shown, editor banner mode 1, empty lists and no cached ad record.
     */
    private void init(){
        adByBanned = new ArrayList<>();
        homePageAppAdObject = new AppAdObject();
        showAdLabel = true;
        showEditorBanner = 1;
        idAds = new ArrayList<>();
        idAdObject = null;
    }

    /**
     * The success flag is stored as passed in, not derived from parsing; unparseable JSON simply
     * leaves the defaults.
     */
    public void loadDataFromJson(String json_data, boolean isLoadOnlineConfigSuccessful) {
        init();
        this.isLoadOnlineConfigSuccessful = isLoadOnlineConfigSuccessful;
        try {
            JSONObject jsonObject = new JSONObject(json_data);
            try {
                // getJSONArray throws on a missing key, so a missing adByBanned also skips
                // showAdLabel, which shares this try.
                JSONArray jsonArray = jsonObject.getJSONArray("adByBanned");
                if (jsonArray != null) {


                    for (int i = 0; i < jsonArray.length(); i++) {
                        String adBanned = jsonArray.getString(i);
                        adByBanned.add(adBanned);
                    }

                }
                // parseBoolean yields false for anything except "true" in any case; a missing key
                // throws and keeps true.
                showAdLabel = Boolean.parseBoolean(jsonObject.getString("showAdLabel"));
            } catch (Exception ex) {
            }

            try {
                homePageAppAdObject.loadDataFromJson(jsonObject.getJSONObject("homePageAppAdObject").toString());

            } catch (Exception ex) {
            }

            // Only "0", "1" or "2" are accepted; any other string keeps the default 1.
            try{
                String showEditorBanner = jsonObject.getString("showEditorBanner");
                if (showEditorBanner.equals("0")) {
                    this.showEditorBanner=0;
                } else if (showEditorBanner.equals("1")) {
                    this.showEditorBanner = 1;
                } else if (showEditorBanner.equals("2")) {
                    this.showEditorBanner = 2;
                }
            } catch (Exception ex) {
            }

            // Without its own try, a missing idAds jumps to the outer catch, keeping fields
            // already read; each entry has its own try, so a bad one is just skipped.
            JSONArray idArr = jsonObject.getJSONArray("idAds");
            if (idArr != null) {
                for (int i = 0; i < idArr.length(); i++) {
                    try {
                        IdAdObject idAd = new IdAdObject();
                        idAd.loadDataFromJson(idArr.getJSONObject(i).toString());
                        idAds.add(idAd);
                    } catch (Exception e) {
                    }
                }
            }

        } catch (Exception ex) {
        }
    }

    public boolean isLoadOnlineConfigSuccessful() {
        return isLoadOnlineConfigSuccessful;
    }

    public AppAdObject getHomePageAppAdObject(){
        return homePageAppAdObject;
    }

    public IdAdObject getIdAdObject() {
        // Resolution runs only while nothing is cached.
        if(idAdObject==null){
            for(IdAdObject object:idAds){
                if(object.getPackageName().equals(MainBaseApplication.getInstance().getPackageName())){
                    idAdObject=object;
                    break;
                }
            }
            if(idAdObject==null)
                idAdObject = new IdAdObject();

            // Ids shorter than two characters, such as "" or "x", count as blank and take the
            // BuildConfig default.
            if(idAdObject.getBannerAdMob()==null ||idAdObject.getBannerAdMob().length()<2)
                idAdObject.setBannerAdMob(BuildConfig.ADS_ADMOB_BANNER_ID);

            if(idAdObject.getInterstitialAdMob()==null ||idAdObject.getInterstitialAdMob().length()<2)
                idAdObject.setInterstitialAdMob(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID);

            if(idAdObject.getNativeAdMob()==null ||idAdObject.getNativeAdMob().length()<2)
                idAdObject.setNativeAdMob(BuildConfig.ADS_ADMOB_NATIVE_ID);

            // A negative per-app mode, e.g. -1, inherits the top-level showEditorBanner value.
            if(idAdObject.getShowEditorBanner()<0)
                idAdObject.setShowEditorBanner(showEditorBanner);

            if(idAdObject.getShowEditorBanner()==-1)
                idAdObject.setShowEditorBanner(showEditorBanner);


            // A banned package forces mode 0 whatever the config says.
            if(isBannedApp()){

                idAdObject.setShowEditorBanner(0);

            }
        }
        return idAdObject;
    }
    /**
     * Exact string match against the application's package name.
     */
    public boolean isBannedApp() {
        for (String adBanned : adByBanned) {
            if(adBanned.equals(MainBaseApplication.getInstance().getPackageName())){
                return true;
            }
        }
        return false;
    }
    public boolean isShowAdLabel(){
        return showAdLabel;
    }
}
