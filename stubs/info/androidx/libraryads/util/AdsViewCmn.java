/*
 * Stand-in for the maker's ad library info.androidx.libraryads, which is not rebuilt: it shows no
 * ads, and the end of the app only finishes the activity.
 */
package info.androidx.libraryads.util;

import android.app.Activity;

public class AdsViewCmn {

    /** Shows no ad. */
    public static void setAds(Activity activity, String free, Object app) {
    }

    /** Back on the main screen: no end ad, the activity finishes. */
    public static void getEndViewsetAdsStatus(Activity activity, String free, Object app, boolean isOpenEnd) {
        activity.finish();
    }

    public static void execFinish(Activity activity) {
    }
}
