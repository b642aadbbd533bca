/*
 * Runs an a download against a local JDK HttpServer and checks the file written and the progress
 * reported, once with a Content-Length response and once with a chunked one. A second test
 * interrupts the worker thread from the progress callback. It expects the future to fail with
 * InterruptedException and no target or temporary file to remain.
 */
package com.esri.arcgisruntime.internal.e.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled from Random(7) in startServer, so every run serves the same 20000 bytes.
     */
    private final byte[] body = new byte[20000];
    /**
     * Synchronized because the server's handler runs on its own threads while the test reads the
     * list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port on the loopback interface; base is built from
        // the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            boolean chunked = exchange.getRequestURI().getPath().startsWith("/chunked");
            if (chunked) {
                exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=pkg.zip; size=" + body.length);
            }
            // In HttpServer a response length of 0 selects chunked transfer encoding, so the
            // /chunked paths send no Content-Length.
            exchange.sendResponseHeaders(200, chunked ? 0 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private List<long[]> download(String url, String target) throws Exception {
        List<long[]> progress = new ArrayList<>();
        a download = new a(null, url, Collections.singletonMap("token", "a b"), target);
        download.a((bytesRead, totalBytes) -> progress.add(new long[]{bytesRead, totalBytes}));
        download.a().get();
        return progress;
    }

    @Test
    public void downloadsTheFileReportingProgressAndSize() throws Exception {
        for (String path : new String[]{"/pkg.zip", "/chunked/pkg.zip"}) {
            // The name uses the path length so the two runs write separate files: /pkg.zip gives
            // pkg8.zip and /chunked/pkg.zip gives pkg16.zip.
            File target = new File(folder.getRoot(), "pkg" + path.length() + ".zip");
            List<long[]> progress = download(base + path, target.getPath());

            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
            long[] last = progress.get(progress.size() - 1);
            assertEquals(body.length, last[0]);
            // the size comes from Content-Length, or from Content-Disposition's size= when chunked
            assertEquals(body.length, last[1]);
            // Every report must carry a strictly larger bytesRead than the one before it.
            for (int i = 1; i < progress.size(); i++) {
                assertTrue(progress.get(i)[0] > progress.get(i - 1)[0]);
            }
        }
        // Expects the map entry given to the download to reach the server as a query parameter,
        // with its space encoded as +.
        assertEquals("/pkg.zip?token=a+b", requests.get(0));
    }

    @Test
    public void anInterruptedThreadStopsTheDownloadAndLeavesNoFile() throws Exception {
        // The nanoTime suffix makes the name unique, so the check of java.io.tmpdir below only
        // matches files from this run.
        String name = "interrupted" + System.nanoTime() + ".zip";
        File target = new File(folder.getRoot(), name);
        a download = new a(null, base + "/pkg.zip", null, target.getPath());
        List<Long> reads = new ArrayList<>();
        download.a((bytesRead, totalBytes) -> {
            reads.add(bytesRead);
            // Interrupts whichever thread delivers the first progress report.
            Thread.currentThread().interrupt();
        });
        try {
            download.a().get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof InterruptedException);
        }
        // A single report means the download stopped right after the interruption instead of
        // continuing.
        assertEquals(1, reads.size());
        assertFalse(target.exists());
        String[] left = new File(System.getProperty("java.io.tmpdir")).list((dir, file) -> file.startsWith(name));
        assertEquals(0, left.length);
    }
}
