package com.mivorio.dev231870.app269588;

public final class EaseUtils {
    /**
     * Cubic ease-out of the total change over the duration; e.g. half the duration elapsed gives
     * 0.875 of the change.
     */
    public static float easeOutCubic(final float elapsed, final float change, final float duration) {
        final float remaining = elapsed / duration - 1.0f;
        return 0.0f + (1.0f + remaining * (remaining * remaining)) * change;
    }
}
