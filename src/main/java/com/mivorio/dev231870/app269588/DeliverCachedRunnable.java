/*
 * Posted to the loader's handler when the cache already holds a drawable. On run it looks the
 * drawable up again by resourceId and passes it to the request's callback. The call is skipped if
 * the callback is null or the cache now returns null.
 */
package com.mivorio.dev231870.app269588;

import android.graphics.drawable.Drawable;

final class DeliverCachedRunnable implements Runnable {
    final LoaderRunnable loader;
    final LoadRequest request;

    DeliverCachedRunnable(final LoaderRunnable loader, final LoadRequest loadRequest) {
        this.loader = loader;
        this.request = loadRequest;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Drawable drawable = loader.owner.cache.getDrawable(request.resourceId);
            if (drawable != null) {
                request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
