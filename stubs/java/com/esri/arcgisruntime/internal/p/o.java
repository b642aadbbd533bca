// Stand-in for an ArcGIS Runtime internal class: file helpers.
package com.esri.arcgisruntime.internal.p;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class o {
    private o() {
    }

    /** The directory for temporary files. */
    public static String a() {
        return System.getProperty("java.io.tmpdir");
    }

    public static FileOutputStream b(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    /** Moves the file, replacing the target. */
    public static void a(File from, File to) throws IOException {
        Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
