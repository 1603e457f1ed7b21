/*
 * Wraps one startActivity call as a Runnable, so LaunchHelper can run it at the moment it chooses.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when LaunchHelper runs it.
 */
final class IntentLauncher implements Runnable {
    private final Activity activity;
    private final Intent intent;

    IntentLauncher(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
