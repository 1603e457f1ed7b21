/*
 * Holds a bitmap, a rotation in degrees, and the size of its bounds after rotation. The rotated
 * size is recomputed only in setBitmap, so after changing rotation, call computeRotatedSize again.
 */
package com.mivorio.dev231870.app269588;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;

    public RotatedBitmap() {
        this.rotation = 0;
        // A null bitmap leaves the width, height and rotated sizes at zero.
        setBitmap(null);
    }

    final void computeRotatedSize() {
        Matrix matrix = new Matrix();
        // Integer halving drops odd pixels, for example width 5 gives an offset of 2.
        float offsetX = (float) (this.width / 2);
        matrix.preTranslate(0.0f - offsetX, 0.0f - ((float) (this.height / 2)));
        matrix.postRotate(this.rotation);
        // Translating moves the rect but never changes its size, so only the rotation matters: 100
        // by 50 at 90 degrees gives 50 by 100.
        matrix.postTranslate(offsetX, offsetX);
        RectF rect = new RectF(0.0f, 0.0f, this.width, this.height);
        matrix.mapRect(rect);
        this.rotatedWidth = (int) rect.width();
        this.rotatedHeight = (int) rect.height();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
            computeRotatedSize();
        }
    }
}
