package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageLoader {
    final Handler handler;
    final LoaderRunnable loaderRunnable = new LoaderRunnable(this, (byte) 0);
    final ImageCache cache;
    WeakReference contextRef = null;
    WeakReference typedArrayRef = null;
    private int iconArrayResId = 0;
    /**
     * The loader thread is created here and started by the first loadDrawable.
     */
    Thread loaderThread = new Thread(loaderRunnable);
    final ArrayList pendingQueue;

    ImageLoader(final ImageCache cache, final Context context) {
        handler = new Handler();
        this.cache = cache;
        pendingQueue = new ArrayList();
        iconArrayResId = R.array.activity_000_icons;
        contextRef = new WeakReference(context);
        final Resources resources = context.getResources();
        if (resources != null) {
            // Only weakly held; LoaderRunnable obtains it again through reloadTypedArray once it
            // has been cleared.
            typedArrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    public final void recycleTypedArray() {
        if (typedArrayRef != null) {
            final TypedArray typedArray = (TypedArray)typedArrayRef.get();
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * Recycles the previous array before replacing it; null resources leave the old, now recycled,
     * reference in place.
     */
    public final void reloadTypedArray(final Resources resources) {
        recycleTypedArray();
        if (resources != null) {
            typedArrayRef = new WeakReference(resources.obtainTypedArray(iconArrayResId));
        }
    }

    /**
     * Queues the icon at index for the callback and runs the loader on a thread of its own; a
     * thread that has run once can't start again, so each load after the first gets a new one.
     */
    public final void loadDrawable(final int index, final DrawableCallback callback) {
        final LoadRequest request = new LoadRequest(this, (byte) 0);
        request.resourceId = index;
        request.callback = callback;
        synchronized (loaderRunnable) {
            pendingQueue.add(request);
        }
        if (loaderThread.getState() != Thread.State.NEW) {
            loaderThread = new Thread(loaderRunnable);
        }
        loaderThread.start();
    }
}
