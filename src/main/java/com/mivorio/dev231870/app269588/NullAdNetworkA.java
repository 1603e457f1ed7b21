/*
 * AdNetwork that never shows anything. It reports itself disabled, has layout id 0, declines view
 * set-up, and overrides show to return false at once, so no view is inflated or animated.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdNetworkA extends AdNetwork {
    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final boolean prepareView(final Activity activity, final View view) {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup parentView, final SlideDirection direction) {
        return false;
    }
}
