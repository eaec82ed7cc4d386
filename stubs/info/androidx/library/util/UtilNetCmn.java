/*
 * Stand-in for the maker's shared library info.androidx.library, which no registry serves:
 * the net backup zips the app folder and hands it to a share intent.
 */
package info.androidx.library.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UtilNetCmn {

    /**
     * Copies the database into appDir, zips the files of appDir under the top folder appName
     * into zipDir/appName.zip and shares it through the FileProvider packageName.fileprovider.
     */
    public static void netbackupCmn(Activity activity, String dbName, String zipDir, String appDir,
                                    String appName, String packageName) {
        UtilCipherCmn.backupFile(activity, dbName, appDir);
        File zip = new File(zipDir, appName + ".zip");
        File[] files = new File(appDir).listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(appName + "/"));
            byte[] buffer = new byte[8192];
            for (File file : files == null ? new File[0] : files) {
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(appName + "/" + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, packageName + ".fileprovider", zip));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
