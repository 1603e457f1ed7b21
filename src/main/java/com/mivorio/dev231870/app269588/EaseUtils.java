package com.mivorio.dev231870.app269588;

public final class EaseUtils {
    /**
     * Cubic ease-out, with n as elapsed time, n2 as total change and n3 as duration; e.g. n at
     * half of n3 gives 0.875 of n2.
     */
    public static float easeOutCubic(final float n, final float n2, final float n3) {
        final float n4 = n / n3 - 1.0f;
        return 0.0f + (1.0f + n4 * (n4 * n4)) * n2;
    }
}
