/*
 * Runnable that starts a given animation on a view when it runs, holding the view only weakly.
 * Nothing happens if the view was collected, the animation is null, or the view is GONE by then.
 */
package com.mivorio.dev231870.app269588;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
    private final WeakReference viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(final View view, final Animation animation) {
        viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = (View) viewRef.get();
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
