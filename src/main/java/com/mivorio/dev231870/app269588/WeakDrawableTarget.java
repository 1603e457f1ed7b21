/*
 * DrawableCallback that puts a loaded drawable into an ImageView only while the view is still
 * reachable through a soft reference and its tag still holds the same resource id.
 */
package com.mivorio.dev231870.app269588;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class WeakDrawableTarget implements DrawableCallback {
    private final SoftReference viewRef;
    private final int resourceId;

    public WeakDrawableTarget(final ImageView view, final int resourceId) {
        viewRef = new SoftReference(view);
        this.resourceId = resourceId;
    }
    
    @Override
    public final void onDrawableLoaded(final Drawable drawable) {
        final ImageView imageView = (ImageView)viewRef.get();
        if (imageView != null) {
            final Object tag = imageView.getTag();
            // If the ImageView has since been tagged with a different id, the late drawable is
            // ignored. On a match the tag is cleared, so a second delivery for the same id is
            // ignored too.
            if (tag != null && tag instanceof Integer && ((Integer)tag).intValue() == resourceId) {
                imageView.setTag(null);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
