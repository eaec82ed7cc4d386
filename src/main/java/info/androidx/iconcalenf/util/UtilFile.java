/*
 * Wraps java.io.File to check, delete and recursively remove files and folders given as path
 * strings.
 */
package info.androidx.iconcalenf.util;

import java.io.File;

/**
 * ファイルユーティリティ
 */
public class UtilFile {

	public static boolean existsFile(String path) {
		return new File(path).exists();
	}

	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	/**
	 * Deletes the folder with everything in it; a missing folder is left alone.
	 */
	public static void deleteDirectory(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		// listFiles gives null for a missing path or a plain file, so only the final delete runs
		// then.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file.getPath());
				} else {
					file.delete();
				}
			}
		}
		dir.delete();
	}
}
