/*
 * Backup agent that registers two file helpers, under the keys dbs and pref, and runs the platform
 * backup and restore while holding a static lock. getFilesDir is overridden so the helpers look
 * for their file names in MainActivity.APPDIR rather than the app's default files directory.
 */
package info.androidx.iconcalenf.util;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import info.androidx.iconcalenf.MainActivity;

import java.io.File;
import java.io.IOException;

public class DataBackupAgent extends BackupAgentHelper {

    static final String TAG = "FileBakupAgent";
    static final String PREFS = "UserDB";

    private static final String DEFAULT_SHARED_PREFRERNCES_KEY
    = "DEFAULT_SHARED_PREFRERNCES_KEY";

    static final Object LOCK = new Object();

    public void onCreate() {
        FileBackupHelper dbs = new FileBackupHelper(this,
                                                    "ICONCALEN.db-BEF");
        Log.v("backup","dbs");
        // The key prefixes this helper's entries in the backup set, so it has to stay the same for
        // earlier backups to be restored to this helper.
        addHelper("dbs", dbs);

        FileBackupHelper pref = new FileBackupHelper(this,
                                                     "ICONCALEN.db-PREF");

        Log.v("backup","pref");
        addHelper("pref", pref);
    }

    /**
     * FileBackupHelper resolves its file names against this directory.
     */
    @Override
    public File getFilesDir() {
        // バックアップ対象のディレクトリ
        return new File(MainActivity.APPDIR);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState) throws IOException {
        // Hold the lock while the FileBackupHelper performs backup
        Log.d(TAG, "Backup files...");
        // LOCK is static, so within this process a backup and a restore never run at the same
        // time.
        synchronized (LOCK) {
            super.onBackup(oldState, data, newState);
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {
        // Hold the lock while the FileBackupHelper restores the file
        Log.d(TAG, "Restore files...");
        synchronized (LOCK) {
            super.onRestore(data, appVersionCode, newState);
        }
    }
}
