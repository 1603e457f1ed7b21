/*
 * Callbacks an ad slot gets to move on to its next fallback network or to start over from the
 * first.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.view.View;

/**
 * Told by an ad network when its slot should move on to the next fallback network.
 */
public interface FallbackListener {
    void showNextFallbackNetwork(Activity activity, View view);

    void resetFallbackIndex();
}
