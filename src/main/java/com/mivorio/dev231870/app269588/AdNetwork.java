/*
 * Base for banner-style ad networks. A subclass supplies a layout id, an enabled flag and view
 * set-up, and show inflates that layout into a parent ViewGroup. On small screens show also
 * schedules the new view to slide out of place by its own height after 20 seconds, down or up
 * depending on SlideDirection. The lifecycle hooks are empty here for subclasses to override.
 * attached and listener are package-visible so FallbackManager can set them when it selects a
 * network.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetwork {
    boolean attached;
    private boolean animating;
    /**
     * FallbackManager installs itself here when it selects this network.
     */
    FallbackListener listener;

    protected void onDestroy(final Activity activity) {
    }

    protected void onPause(final Activity activity) {
    }

    protected void onResume(final Activity activity) {
    }

    public AdNetwork() {
        this.attached = false;
        this.animating = false;
    }

    protected abstract int getLayoutResId();

    protected abstract boolean isEnabled();

    protected abstract boolean prepareView(final Activity activity, final View view);

    /**
     * Returns true only when a view was inflated and added. A null activity or parent, a disabled
     * network or a null inflation each return false without touching the parent. The result of
     * prepareView is ignored, so the view is added even when set-up reports false.
     */
    public boolean show(final Activity activity, final ViewGroup viewGroup, final SlideDirection slideDirection) {
        if (activity == null || viewGroup == null) {
            return false;
        }
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final int layoutResId = this.getLayoutResId();
        View replacementView;
        if (this.isEnabled() && layoutInflater != null) {
            // Inflating with a null root means the layout's root layout params are not resolved
            // against viewGroup; addView then gives the view the parent's default params.
            final View inflate = layoutInflater.inflate(layoutResId, null);
            if (inflate != null) {
                this.prepareView(activity, inflate);
            }
            replacementView = inflate;
        }
        else {
            replacementView = null;
        }
        if (replacementView != null) {
            viewGroup.addView(replacementView);
            // slideDirection must be non-null, because switching on null throws after the view has
            // already been added.
            switch (slideDirection) {
                case DOWN: {
                    // On screens that isSmallScreen rejects, the view is added and stays in place
                    // with no animation.
                    if (ScreenUtils.isSmallScreen(activity)) {
                        final Handler handler = new Handler();
                        // Moves the view by its own height: Y goes from 0 to 1.0 times the height,
                        // so it slides fully down over 500 ms, accelerating as it goes.
                        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                        translateAnimation.setAnimationListener(new HideAfterAnimation(replacementView));
                        // The slide starts 20000 ms after show. DelayedAnimationStarter holds the
                        // view weakly and skips the slide if the view is gone by then.
                        handler.postDelayed(new DelayedAnimationStarter(replacementView, translateAnimation), 20000L);
                    }
                    break;
                }
                case UP: {
                    if (ScreenUtils.isSmallScreen(activity)) {
                        final Handler handler2 = new Handler();
                        // Same as DOWN, but ending at -1.0, so the view slides up by its full
                        // height.
                        final TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                        translateAnimation2.setDuration(500L);
                        translateAnimation2.setInterpolator(new AccelerateInterpolator(1.0f));
                        translateAnimation2.setAnimationListener(new HideAfterAnimation(replacementView));
                        handler2.postDelayed(new DelayedAnimationStarter(replacementView, translateAnimation2), 20000L);
                        break;
                    }
                    break;
                }
            }
            return true;
        }
        return false;
    }
}
