/*
 * Stand-in for the maker's ad library info.androidx.libraryads, which is not rebuilt: the ad
 * status check finds no ads to show.
 */
package info.androidx.libraryads.util;

import android.app.Activity;
import android.os.AsyncTask;

public class AdsStatusTask extends AsyncTask<String, Integer, Boolean> {

    public AdsStatusTask(Activity activity, String free, Object app) {
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return false;
    }
}
