/*
 * Receives a drawable once a requested image has been loaded.
 */
package com.mivorio.dev231870.app269588;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
