/*
 * Reads zip archives with ZipInputStream. unzipCheckFile looks only at the top folder of the first
 * entry to tell whether an archive belongs to one of two expected folders. unzipFile writes every
 * entry below a target folder. Each call opens the file anew and closes it through
 * try-with-resources.
 */
package info.androidx.iconcalenf.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * ZIPユーティリティ
 */
public class UtilZip {

	/**
	 * The archive's top folder when it is name or otherName, else "" (also for an unreadable
	 * file or an empty archive).
	 */
	public static String unzipCheckFile(String zipfile, String name, String otherName) {
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipfile))) {
			ZipEntry entry = zis.getNextEntry();
			if (entry != null) {
				// Only the first entry counts. For example, "abc/x.db" gives "abc", and an entry
				// without a slash gives its whole name.
				String top = entry.getName().split("/")[0];
				if (top.equals(name) || top.equals(otherName)) {
					return top;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Unpacks every entry of zipfile below toDir, keeping the folders of the archive.
	 */
	public static void unzipFile(String zipfile, String toDir) throws IOException {
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipfile))) {
			ZipEntry entry;
			byte[] buffer = new byte[8192];
			while ((entry = zis.getNextEntry()) != null) {
				File out = new File(toDir, entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				try (OutputStream os = new FileOutputStream(out)) {
					int len;
					// read returns -1 at the end of the current entry, so each file receives only
					// its own bytes.
					while ((len = zis.read(buffer)) > 0) {
						os.write(buffer, 0, len);
					}
				}
			}
		}
	}
}
