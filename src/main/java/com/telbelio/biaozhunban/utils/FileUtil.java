/*
 * Small file helpers. copy is the shared stream loop, used by the asset copier here and by the
 * Base64 and unzip helpers.
 */
package com.telbelio.biaozhunban.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * Copies an asset into the cache folder, where a path can open it, and gives that path.
     */
    public static String getAssetsCacheFile(Context context, String fileName) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        // The copy runs on every call and replaces an earlier cache file of the same name. On
        // IOException the trace is printed and the path is still returned, so the file there may
        // be missing or partial.
        try (InputStream inputStream = context.getAssets().open(fileName);
             OutputStream outputStream = new FileOutputStream(cacheFile)) {
            copy(inputStream, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * The names (not paths) of the files in a folder; null when the folder is missing.
     */
    public static List<String> getFilesAllName(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            // listFiles gives null when the path is not a readable folder; an empty folder gives
            // an empty list instead.
            return null;
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            // Subfolders are skipped, and the order is whatever listFiles gives.
            if (file.isFile()) {
                names.add(file.getName());
            }
        }
        return names;
    }

    /**
     * Copies until end of input in 8 KB chunks and closes neither stream, so both stay the
     * caller's to close.
     */
    static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            // Only len bytes are written, since the last read may fill the buffer only partly.
            outputStream.write(buffer, 0, len);
        }
    }
}
