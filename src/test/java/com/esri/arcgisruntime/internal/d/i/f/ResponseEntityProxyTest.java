/*
 * Checks under Robolectric which of two recorded callbacks an s built over an in-memory body
 * triggers. Reading its stream to the end must record only release. Copying it into an
 * OutputStream that throws must record only abort.
 */
package com.esri.arcgisruntime.internal.d.i.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.esri.arcgisruntime.internal.d.k;
import com.esri.arcgisruntime.internal.d.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseEntityProxyTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * The overrides log e as release and f as abort in calls, then still run the superclass
     * versions.
     */
    private final c holder = new c(null) {
        @Override
        public void e() {
            calls.add("release");
            super.e();
        }

        @Override
        public void f() {
            calls.add("abort");
            super.f();
        }
    };

    private s response(byte[] content) {
        s response = new s(Collections.emptyMap(), new k(new ByteArrayInputStream(content), content.length));
        j.a(response, holder);
        return response;
    }

    @Test
    public void readingTheStreamToTheEndReleasesTheConnection() throws IOException {
        byte[] content = "tiles".getBytes();
        InputStream in = response(content).b().f();
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        // Asserting inside the loop proves nothing is recorded while bytes remain, so the release
        // must come at the end of the stream or at close, never before.
        for (int b; (b = in.read()) != -1; ) {
            assertEquals(Collections.emptyList(), calls);
            read.write(b);
        }
        in.close();

        assertArrayEquals(content, read.toByteArray());
        assertEquals(Arrays.asList("release"), calls);
        // Also expects holder.g() to report true once the stream has been read out and closed.
        assertTrue(holder.g());
    }

    @Test
    public void aFailedWriteAbortsTheConnection() {
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        };
        try {
            response("tiles".getBytes()).b().a(broken);
            fail();
        } catch (IOException e) {
            assertEquals("disk full", e.getMessage());
        }
        // The write failure must record abort alone, with no release after it.
        assertEquals(Arrays.asList("abort"), calls);
    }
}
