/*
 * Stand-in for the maker's shared library info.androidx.library, which no registry serves:
 * asks for the storage permissions.
 */
package info.androidx.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class UtilEtcCmn {

    /**
     * Asks for the storage permissions that are not granted yet.
     */
    public static void checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        List<String> asks = new ArrayList<String>();
        for (String permission : new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE }) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                asks.add(permission);
            }
        }
        if (!asks.isEmpty()) {
            activity.requestPermissions(asks.toArray(new String[0]), 1);
        }
    }
}
