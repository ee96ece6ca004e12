package colorful.filter.studio;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cofs.photo3d.frame";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "c183DPhotoFrame";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1.1908";

    public static final Boolean MODE_FRAME = true;
    public static final Boolean MODE_MOVE = true;
    public static final Boolean MODE_STICKER= false;
    public static final Boolean RATIO_4_3= false;

    public static final String CONFIG_ONLINE_URL="https://raw.githubusercontent.com/example-user/example-repo/master/data.json";
    public static final String PHOTO_PATH_SAVED_PHOTO="example_photos";
    public static final boolean DEBUG = false;

    public final static String ADS_ADMOB_BANNER_ID="ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID";
    public final static String ADS_ADMOB_INTERSTITIAL_ID="ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";
    public final static String ADS_ADMOB_NATIVE_ID="ca-app-pub-0000000000000000/NATIVE_AD_UNIT_ID";

}
