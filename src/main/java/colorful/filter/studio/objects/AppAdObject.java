/*
 * Holds a package name, app name and icon URL read from a JSON object string. All three start
 * empty, and loadDataFromJson overwrites them.
 */
package colorful.filter.studio.objects;

import org.json.JSONObject;

public class AppAdObject {
    private String packageName = "";
    private String appName = "";
    private String iconUrl = "";

    /**
     * optString gives an empty string for a missing key; malformed JSON throws from the
     * constructor.
     */
    public void loadDataFromJson(String json_data) throws Exception {
        JSONObject jsonObject = new JSONObject(json_data);
        packageName = jsonObject.optString("packageName");
        appName = jsonObject.optString("appName");
        iconUrl = jsonObject.optString("iconUrl");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
