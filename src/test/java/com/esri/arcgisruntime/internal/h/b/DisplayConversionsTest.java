/*
 * Checks c's static methods. With factor 2.75, the two calls must map 16 to 44 and 44 back to 16,
 * since 16 × 2.75 = 44. On a 360 by 640 dp configuration, c.b must give 360, the shorter side.
 */
package com.esri.arcgisruntime.internal.h.b;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayConversionsTest {
    @Test
    public void convertsDpAndPixelsRounded() {
        assertEquals(44, c.a(2.75f, 16));
        assertEquals(16, c.b(2.75f, 44));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-land-xxhdpi")
    public void smallestWidthIsTheShorterSideInDp() {
        assertEquals(360f, c.b(RuntimeEnvironment.getApplication()), 0.01f);
    }
}
