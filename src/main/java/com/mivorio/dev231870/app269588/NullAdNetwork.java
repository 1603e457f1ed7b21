/*
 * An AdNetwork stub: not enabled, layout resource 0, and both prepareView and show report false,
 * so nothing ever appears.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdNetwork extends AdNetwork {
    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final boolean prepareView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
        return false;
    }
}
