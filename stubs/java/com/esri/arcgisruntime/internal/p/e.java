// Stand-in for an ArcGIS Runtime internal class: argument and thread checks.
package com.esri.arcgisruntime.internal.p;

public final class e {
    private e() {
    }

    /** Throws IllegalArgumentException unless the value is zero or more. */
    public static void a(float value, String name) {
        a((double) value, name);
    }

    /** Throws IllegalArgumentException unless the value is zero or more. */
    public static void a(double value, String name) {
        if (!(value >= 0)) {
            throw new IllegalArgumentException(name + " must not be negative: " + value);
        }
    }

    /** Throws IllegalArgumentException unless the value is more than zero. */
    public static void b(double value, String name) {
        if (!(value > 0)) {
            throw new IllegalArgumentException(name + " must be greater than zero: " + value);
        }
    }

    /** Throws InterruptedException with the message when the thread has been interrupted. */
    public static void a(Thread thread, String message) throws InterruptedException {
        if (thread.isInterrupted()) {
            throw new InterruptedException(message);
        }
    }
}
