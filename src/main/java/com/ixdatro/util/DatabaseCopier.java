/*
 * Installs the bundled stock database under databasePath as ixdatro_7.db and removes the files
 * ixdatro_1.db to ixdatro_6.db. copyDatabase deletes the old files on every call. It copies the
 * raw resource only when neither the static flag nor an existing file shows the copy is already
 * there. StockDao opens the same path, so this must run before any query.
 */
package com.ixdatro.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {
	/**
	 * With a data directory of /data, this becomes /data/data/com.ixdatro/database/.
	 */
	public static final String databasePath = "/data"
			+ Environment.getDataDirectory().getAbsolutePath()
			+ "/com.ixdatro/database/";
	/**
	 * Set at the end of the first copy attempt, so later calls in the same process skip the copy.
	 */
	private static boolean databaseCopied = false;

	/**
	 * Synchronized so two threads never write the file at the same time.
	 */
	public static synchronized void copyDatabase(Context context) {
		deleteOldDatabases(context);
		if (databaseCopied) {
			return;
		}
		String databaseFilename = databasePath + "ixdatro_7.db";
		File file = new File(databaseFilename);
		System.out.println("是否存在" + file.exists());
		if (file.exists()) {
			return;
		}

		File dir = new File(databasePath);
		System.out.println("创建路径" + databasePath);
		System.out.println("获取创建路径" + dir.getPath());
		// 创建目录

		if (!dir.exists()) {
			// mkdir creates only the last directory, so it fails if a parent is missing.
			dir.mkdir();
		}
		// bundled stock database (raw resource)
		InputStream in = context.getResources().openRawResource(
				0x7f040000);

		FileOutputStream out = null;

		try {
			out = new FileOutputStream(databaseFilename);

			byte[] buffer = new byte[2048];
			int count = 0;

			// Copies in 2048-byte chunks until read signals the end of the stream.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// A part-copied file would be kept as it is by later calls.
			new File(databaseFilename).delete();
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch (IOException e) {
			}

			try {
				in.close();
			} catch (IOException e) {
			}
		}

		databaseCopied = true;		
	}
	
	public static void deleteOldDatabases(Context context){
		// Indices 1 through 6; index 7 is the current database and is kept.
		for(int index = 1; index < 7; index++){
			String databaseFilename = databasePath + "ixdatro_" + index + ".db";
			System.out.println("路径"+databaseFilename);
			File file = new File(databaseFilename);
			System.out.println("sssss"+file.exists());
			if (file.exists()) {
				file.delete();
				System.out.println(databaseFilename + " is deleted");
			}
		}
	}
}
