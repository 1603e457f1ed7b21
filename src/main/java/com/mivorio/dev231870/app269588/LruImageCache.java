/*
 * Implements ImageCache on Picasso's LruCache by storing every drawable as a Bitmap under its id
 * in decimal text; for example, id 42 is stored under "42". A BitmapDrawable is stored with its
 * own bitmap, and any other drawable is drawn once into a new ARGB bitmap. getDrawable wraps the
 * stored bitmap in a new BitmapDrawable, using the resources of a weakly held context.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements ImageCache {
    private WeakReference contextRef = null;
    private final LruCache cache;

    public LruImageCache(final Context context) {
        this.cache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final void putDrawable(final int resId, final Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        else {
            // A drawable with no intrinsic size (-1, as for a plain colour) gets a 1-pixel side,
            // so a 0x0 bitmap is never requested. For example, a 48 by -1 drawable becomes a 48x1
            // bitmap.
            int width = 1;
            int height = 1;
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth > 0) {
                width = intrinsicWidth;
            }
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > 0) {
                height = intrinsicHeight;
            }
            final Bitmap drawnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(drawnBitmap);
            // Bounds cover the whole bitmap so the drawable fills it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmap = drawnBitmap;
        }
        if (bitmap != null) {
            this.cache.set(Integer.toString(resId), bitmap);
        }
    }
    
    @Override
    public final boolean hasDrawable(final int resId) {
        // True whenever a bitmap is stored under the id, even if getDrawable would return null
        // because the context is gone.
        return this.cache.get(Integer.toString(resId)) != null;
    }
    
    @Override
    public final Drawable getDrawable(final int resId) {
        final Bitmap value = this.cache.get(Integer.toString(resId));
        Resources resources;
        if (this.contextRef != null) {
            final Context context = (Context)this.contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
            else {
                resources = null;
            }
        }
        else {
            resources = null;
        }
        Drawable drawable;
        // Each hit is wrapped in a new BitmapDrawable, so callers get separate drawables that
        // share one bitmap. Once the context is collected, the result is null even on a hit.
        if (value != null && resources != null) {
            drawable = new BitmapDrawable(resources, value);
        }
        else {
            drawable = null;
        }
        return drawable;
    }
}
