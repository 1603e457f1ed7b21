/*
 * Animation listener that sets a view to GONE once the animation ends. It holds the view only
 * weakly, so a pending animation does not keep the view alive.
 */
package com.mivorio.dev231870.app269588;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideAfterAnimation implements Animation.AnimationListener {
    final WeakReference viewRef;
    final int visibility;

    public HideAfterAnimation(View view) {
        this.viewRef = new WeakReference(view);
        // Fixed to GONE, so the view also leaves layout and does not just become invisible.
        this.visibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewRef.get();
        // If the view has already been collected, the end of the animation does nothing.
        if (view != null) {
            view.setVisibility(this.visibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
