/*
 * Carries a freshly loaded drawable to the handler's thread and hands it to the request's callback
 * there; a request without a callback is dropped.
 */
package com.mivorio.dev231870.app269588;

import android.graphics.drawable.Drawable;

final class DeliverLoadedRunnable implements Runnable {
    final LoaderRunnable loader;
    final LoadRequest request;
    final Drawable drawable;

    DeliverLoadedRunnable(final LoaderRunnable loader, final LoadRequest loadRequest, final Drawable drawable) {
        this.loader = loader;
        request = loadRequest;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onDrawableLoaded(drawable);
        }
    }
}
