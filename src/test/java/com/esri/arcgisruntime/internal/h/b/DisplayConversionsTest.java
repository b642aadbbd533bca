package com.esri.arcgisruntime.internal.h.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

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
        assertEquals(0, c.a(0f, 16));
        for (Runnable bad : new Runnable[]{() -> c.a(2f, -1), () -> c.b(0f, 44), () -> c.b(2f, -1)}) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-land-xxhdpi")
    public void smallestWidthIsTheShorterSideInDp() {
        assertEquals(360f, c.b(RuntimeEnvironment.getApplication()), 0.01f);
    }
}
