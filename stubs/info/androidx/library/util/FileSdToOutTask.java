/*
 * Stand-in for the maker's shared library info.androidx.library, which no registry serves:
 * copies the files of the app folder to a public Documents folder.
 */
package info.androidx.library.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

public class FileSdToOutTask extends AsyncTask<String, Integer, Boolean> {

    private String mAppName;

    public FileSdToOutTask(Activity activity, String appName) {
        mAppName = appName;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File from = new File(Environment.getExternalStorageDirectory(), mAppName);
        File to = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), mAppName);
        File[] files = from.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.isFile()) {
                UtilFileCmn.copyFile(file.getPath(), new File(to, file.getName()).getPath());
            }
        }
        return true;
    }
}
