/*
 * Holds two static counters that start at zero, and a switch that always reports disabled.
 */
package com.mivorio.dev231870.app269588;

public final class Defaults {
    public static int counterA;
    public static int counterB;

    public static boolean isEnabled() {
        return false;
    }

    static {
        counterA = 0;
        counterB = 0;
    }
}
