/*
 * Stand-in for the interstitial ad gate: ads are not part of this build, so it shows none.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad gate that ActivityLauncher passes every launch through. Ads are
 * not part of this build, so no ad is prepared or shown: launch runs the launcher at once, as the
 * RUN_BEFORE_SHOWING timing would with no ad to show.
 */
public final class LaunchHelper {
    /**
     * Prepares nothing, so calling it early or repeatedly has no effect.
     */
    public static void prepareLaunch() {
    }

    /**
     * Runs the launcher at once on the calling thread; activity is not used.
     */
    public static void launch(final Activity activity, final IntentLauncher launcher) {
        launcher.run();
    }
}
