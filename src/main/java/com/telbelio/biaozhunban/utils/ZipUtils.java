/*
 * Unpacks a downloaded archive into one named file on disk.
 */
package com.telbelio.biaozhunban.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * 解压: a downloaded package holds one data file, which is written as outPathString + fileName,
     * the name the layer lists look for.
     */
    public static void UnZipFolder(String zipFileString, String outPathString, String fileName) throws Exception {
        // The result is not checked, so a folder that cannot be made shows up as an exception when
        // the file is opened.
        new File(outPathString).mkdirs();
        try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString))) {
            ZipEntry zipEntry;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {
                    continue;
                }
                // The path is a plain concatenation, so outPathString must end with a separator;
                // every file entry reopens and overwrites this same path.
                try (OutputStream out = new FileOutputStream(outPathString + fileName)) {
                    // copy stops at the end of the current entry, not of the archive, so the outer
                    // loop goes on to the next entry.
                    FileUtil.copy(inZip, out);
                }
            }
        }
    }
}
