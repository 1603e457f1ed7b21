/*
 * Works through ImageLoader's pending queue on a background thread, turning each index into a
 * drawable from the owner's icon TypedArray. A cached drawable is delivered through
 * DeliverCachedRunnable. Otherwise the drawable is read from the array, put into the cache and
 * delivered through DeliverLoadedRunnable. Both runnables are posted to the owner's handler, so
 * callbacks run on that handler's thread. Requests that can't be served are dropped without a
 * callback.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoaderRunnable implements Runnable {
    final ImageLoader owner;

    private LoaderRunnable(final ImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // loadDrawable takes this same lock to add requests, so the queue never changes mid-drain.
        // A request queued during a drain waits for the lock, and the thread started for it serves
        // it afterwards.
        synchronized (this) {
            while (owner.pendingQueue.size() > 0) {
                final LoadRequest loadRequest = (LoadRequest)owner.pendingQueue.remove(0);
                if (loadRequest != null) {
                    if (owner.cache.hasDrawable(loadRequest.resourceId) && owner.cache.getDrawable(loadRequest.resourceId) != null) {
                        owner.handler.post(new DeliverCachedRunnable(this, loadRequest));
                    }
                    else {
                        Context context;
                        if (owner.contextRef != null) {
                            context = (Context)owner.contextRef.get();
                        }
                        else {
                            context = null;
                        }
                        TypedArray typedArray;
                        if (owner.typedArrayRef != null) {
                            typedArray = (TypedArray)owner.typedArrayRef.get();
                        }
                        else {
                            typedArray = null;
                        }
                        // The array is held weakly. If it has been collected, it is obtained again
                        // from the context's resources before this request is served.
                        if (typedArray == null && context != null) {
                            owner.reloadTypedArray(context.getResources());
                            if (owner.typedArrayRef != null) {
                                typedArray = (TypedArray)owner.typedArrayRef.get();
                            }
                        }
                        // The index must lie from 0 to 16777214 and inside the array. For an array
                        // of 12 icons, indexes 0 to 11 load and 12 is dropped.
                        if (context != null && typedArray != null && loadRequest != null && loadRequest.resourceId >= 0 && loadRequest.resourceId < 16777215 && loadRequest.resourceId < typedArray.length()) {
                            try {
                                // A resource that can't be resolved is swallowed, so that request
                                // gets no callback.
                                final Drawable drawable = typedArray.getDrawable(loadRequest.resourceId);
                                if (drawable != null) {
                                    owner.cache.putDrawable(loadRequest.resourceId, drawable);
                                    owner.handler.post(new DeliverLoadedRunnable(this, loadRequest, drawable));
                                }
                            }
                            catch (Resources.NotFoundException ex) {}
                        }
                    }
                }
            }
        }
    }

    LoaderRunnable(final ImageLoader owner, final byte b) {
        this(owner);
    }
}
