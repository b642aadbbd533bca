/*
 * Turns a picture file into Base64 text for sending.
 */
package com.telbelio.biaozhunban.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PicturePhoto {

    /**
     * The picture file as Base64 text (no line breaks), which never holds the "@" the callers join
     * pictures with. An unreadable file gives "".
     */
    public static String bitmapToString(String filePath) {
        try (InputStream inputStream = new FileInputStream(filePath)) {
            // The whole file is held in memory, and the text is a third larger: a 3000-byte file
            // becomes 4000 characters.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileUtil.copy(inputStream, bytes);
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
