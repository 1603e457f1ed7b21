/*
 * Store for drawables keyed by an integer id, with check, get and put operations.
 */
package com.mivorio.dev231870.app269588;

import android.graphics.drawable.Drawable;

public interface ImageCache {
    Drawable getDrawable(int resId);

    boolean hasDrawable(int resId);

    void putDrawable(int resId, Drawable drawable);
}
