/*
 * Stand-in for the maker's shared library info.androidx.library, which no registry serves:
 * backups of the database file and the default preferences as plain copies in the app folder.
 * Names in that folder: dbName (a copy, and what a net backup restores), dbName-BEF and
 * dbName-PREF (the automatic backup), dbName-PRE (taken before a restore), dbName-<version>.
 */
package info.androidx.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UtilCipherCmn {

    /** The copy kept before a restore. */
    public static void prebackupFile(Context context, String dbName, String dir) {
        UtilFileCmn.copyFile(context.getDatabasePath(dbName).getPath(), dir + dbName + "-PRE");
    }

    public static void backupFile(Context context, String dbName, String dir) {
        UtilFileCmn.copyFile(context.getDatabasePath(dbName).getPath(), dir + dbName);
    }

    /**
     * The automatic backup: the database and the preferences. exclude is not used by this
     * stand-in.
     */
    public static void backupBeforFile(Context context, String dbName, String dir, String exclude) {
        UtilFileCmn.copyFile(context.getDatabasePath(dbName).getPath(), dir + dbName + "-BEF");
        savePreferences(context, dir + dbName + "-PREF");
    }

    public static void recoverFile(Context context, String dbName, String dir) {
        recover(context, dbName, dir + dbName);
    }

    public static void recoverBeforFile(Context context, String dbName, String dir) {
        if (recover(context, dbName, dir + dbName + "-BEF")) {
            loadPreferences(context, dir + dbName + "-PREF");
        }
    }

    /** Takes back the copy kept before the last restore. */
    public static void recoverMorningFile(Context context, String dbName, String dir) {
        recover(context, dbName, dir + dbName + "-PRE");
    }

    public static void versionBackupFile(Context context, int version, String dbName, String dir) {
        UtilFileCmn.copyFile(context.getDatabasePath(dbName).getPath(), dir + dbName + "-" + version);
    }

    public static void versionRecoverFile(Context context, int version, String dbName, String dir) {
        recover(context, dbName, dir + dbName + "-" + version);
    }

    /**
     * Puts the copy in place of the database; false, changing nothing, when there is no copy.
     */
    private static boolean recover(Context context, String dbName, String copy) {
        if (!new File(copy).isFile()) {
            return false;
        }
        String db = context.getDatabasePath(dbName).getPath();
        for (String suffix : new String[] { "-journal", "-wal", "-shm" }) {
            new File(db + suffix).delete();
        }
        return UtilFileCmn.copyFile(copy, db);
    }

    private static void savePreferences(Context context, String file) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<String, Object>(prefs.getAll()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadPreferences(Context context, String file) {
        if (!new File(file).isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Map<String, Object> values = (Map<String, Object>) in.readObject();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(entry.getKey(), (Float) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(entry.getKey(), (Set<String>) value);
                } else {
                    editor.putString(entry.getKey(), String.valueOf(value));
                }
            }
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
