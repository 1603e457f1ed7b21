/*
 * Keeps a fixed set of static ad-network slots and forwards activity lifecycle calls to whichever
 * slots are non-null. It also acts as the FallbackListener that steps through fallback positions.
 * All state is static, so every instance and every activity share the same slots and the same
 * fallbackIndex. resumeAll, pauseAll and destroyAll visit the fifteen slots in a fixed order,
 * first to fifteenth. showNextFallbackNetwork advances fallbackIndex and, if a network is chosen,
 * attaches itself to that network and swaps the given view for the network's layout;
 * resetFallbackIndex rewinds the search.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements FallbackListener {
    /**
     * Compile-time constant. With it false, the debug branch in showNextFallbackNetwork is never
     * taken and maxFallbackIndex comes out as 9.
     */
    private static final boolean debugEnabled = false;
    private static final boolean testMode = false;

    private static int firstNetworkIndex = -1;
    private static int secondNetworkIndex = -1;
    private static int thirdNetworkIndex = -1;
    private static int fourthNetworkIndex = -1;
    private static int fifthNetworkIndex = -1;
    private static int sixthNetworkIndex = -1;
    private static int seventhNetworkIndex = 0;
    private static int eighthNetworkIndex = -1;
    private static int ninthNetworkIndex = -1;
    private static int tenthNetworkIndex = -1;
    private static int eleventhNetworkIndex = -1;
    private static int twelfthNetworkIndex = -1;
    private static int thirteenthNetworkIndex = -1;
    private static int fourteenthNetworkIndex = -1;
    private static int fifteenthNetworkIndex = -1;
    private static int sixteenthNetworkIndex = -1;
    private static int seventeenthNetworkIndex = -1;
    private static int eighteenthNetworkIndex = -1;
    private static int nineteenthNetworkIndex = -1;
    private static int twentiethNetworkIndex = -1;
    private static int twentyFirstNetworkIndex = -1;
    private static int twentySecondNetworkIndex = -1;
    private static int twentyThirdNetworkIndex = -1;
    private static int twentyFourthNetworkIndex = -1;
    private static int twentyFifthNetworkIndex = -1;
    private static int twentySixthNetworkIndex = -1;
    private static int twentySeventhNetworkIndex = -1;
    private static int twentyEighthNetworkIndex = -1;
    private static int twentyNinthNetworkIndex = -1;
    private static int thirtiethNetworkIndex = -1;
    /**
     * Current position in the fallback search. It starts at 0, moves up by one on each
     * showNextFallbackNetwork call with a non-null view, and returns to 0 through
     * resetFallbackIndex. Being static, it is shared by every listener instance.
     */
    private static int fallbackIndex = 0;
    /**
     * One slot per network. A slot stays null until assigned, and each lifecycle pass skips null
     * slots, so calling resumeAll, pauseAll or destroyAll before any network exists does nothing.
     */
    private static NullAdNetwork firstNetwork = null;
    private static EmptyAdNetwork secondNetwork = null;
    private static DisabledAdNetwork thirdNetwork = null;
    private static NullAdNetwork fourthNetwork = null;
    private static EmptyAdNetwork fifthNetwork = null;
    private static DisabledAdNetwork sixthNetwork = null;
    private static NullAdNetwork seventhNetwork = null;
    private static NoOpSlideHandler eighthNetwork = null;
    private static NullAdNetworkB ninthNetwork = null;
    private static EmptyAdNetwork tenthNetwork = null;
    private static NullAdNetworkC eleventhNetwork = null;
    private static DisabledAdNetwork twelfthNetwork = null;
    private static NullAdNetworkA thirteenthNetwork = null;
    private static NullAdNetwork fourteenthNetwork = null;
    private static EmptyAdNetwork fifteenthNetwork = null;
    /**
     * Inclusive upper bound of the fallback search. With debugEnabled false this is Math.max(0, 9)
     * = 9; with it true it would be Math.max(1, 9), still 9.
     */
    private static final int maxFallbackIndex = Math.max((debugEnabled ? 1 : 0), 9);
    private static boolean resetPending = false;

    /**
     * Forwards the activity's resume to every non-null slot, first to fifteenth, passing the same
     * activity to each.
     */
    static void resumeAll(final Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.onResume(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.onResume(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.onResume(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.onResume(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.onResume(activity);
        }
        if (sixthNetwork != null) {
            sixthNetwork.onResume(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.onResume(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.onResume(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.onResume(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.onResume(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.onResume(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.onResume(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.onResume(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.onResume(activity);
        }
        if (fifteenthNetwork != null) {
            fifteenthNetwork.onResume(activity);
        }
    }

    static void refreshNetworkRefs() {
        if (firstNetwork != null) {
            final NullAdNetwork network = firstNetwork;
        }
        if (secondNetwork != null) {
            final EmptyAdNetwork network = secondNetwork;
        }
        if (thirdNetwork != null) {
            final DisabledAdNetwork network = thirdNetwork;
        }
        if (fourthNetwork != null) {
            final NullAdNetwork network = fourthNetwork;
        }
        if (fifthNetwork != null) {
            final EmptyAdNetwork network = fifthNetwork;
        }
        if (sixthNetwork != null) {
            final DisabledAdNetwork network = sixthNetwork;
        }
        if (seventhNetwork != null) {
            final NullAdNetwork network = seventhNetwork;
        }
        if (eighthNetwork != null) {
            final NoOpSlideHandler network = eighthNetwork;
        }
        if (ninthNetwork != null) {
            final NullAdNetworkB network = ninthNetwork;
        }
        if (tenthNetwork != null) {
            final EmptyAdNetwork network = tenthNetwork;
        }
        if (eleventhNetwork != null) {
            final NullAdNetworkC network = eleventhNetwork;
        }
        if (twelfthNetwork != null) {
            final DisabledAdNetwork network = twelfthNetwork;
        }
        if (thirteenthNetwork != null) {
            final NullAdNetworkA network = thirteenthNetwork;
        }
        if (fourteenthNetwork != null) {
            final NullAdNetwork network = fourteenthNetwork;
        }
        if (fifteenthNetwork != null) {
            final EmptyAdNetwork network = fifteenthNetwork;
        }
    }
    
    /**
     * Same walk as resumeAll, forwarding onPause instead; the slots are visited in the same order.
     */
    static void pauseAll(final Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.onPause(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.onPause(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.onPause(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.onPause(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.onPause(activity);
        }
        if (sixthNetwork != null) {
            sixthNetwork.onPause(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.onPause(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.onPause(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.onPause(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.onPause(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.onPause(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.onPause(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.onPause(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.onPause(activity);
        }
        if (fifteenthNetwork != null) {
            fifteenthNetwork.onPause(activity);
        }
    }
    
    static void checkNetworkRefs() {
        if (firstNetwork != null) {
            final NullAdNetwork network = firstNetwork;
        }
        if (secondNetwork != null) {
            final EmptyAdNetwork network = secondNetwork;
        }
        if (thirdNetwork != null) {
            final DisabledAdNetwork network = thirdNetwork;
        }
        if (fourthNetwork != null) {
            final NullAdNetwork network = fourthNetwork;
        }
        if (fifthNetwork != null) {
            final EmptyAdNetwork network = fifthNetwork;
        }
        if (sixthNetwork != null) {
            final DisabledAdNetwork network = sixthNetwork;
        }
        if (seventhNetwork != null) {
            final NullAdNetwork network = seventhNetwork;
        }
        if (eighthNetwork != null) {
            final NoOpSlideHandler network = eighthNetwork;
        }
        if (ninthNetwork != null) {
            final NullAdNetworkB network = ninthNetwork;
        }
        if (tenthNetwork != null) {
            final EmptyAdNetwork network = tenthNetwork;
        }
        if (eleventhNetwork != null) {
            final NullAdNetworkC network = eleventhNetwork;
        }
        if (twelfthNetwork != null) {
            final DisabledAdNetwork network = twelfthNetwork;
        }
        if (thirteenthNetwork != null) {
            final NullAdNetworkA network = thirteenthNetwork;
        }
        if (fourteenthNetwork != null) {
            final NullAdNetwork network = fourteenthNetwork;
        }
        if (fifteenthNetwork != null) {
            final EmptyAdNetwork network = fifteenthNetwork;
        }
    }

    /**
     * Forwards onDestroy to every non-null slot but leaves the slots set. A later resumeAll or
     * pauseAll therefore reaches the same network objects again.
     */
    static void destroyAll(final Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.onDestroy(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.onDestroy(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.onDestroy(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.onDestroy(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.onDestroy(activity);
        }
        if (sixthNetwork != null) {
            sixthNetwork.onDestroy(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.onDestroy(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.onDestroy(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.onDestroy(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.onDestroy(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.onDestroy(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.onDestroy(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.onDestroy(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.onDestroy(activity);
        }
        if (fifteenthNetwork != null) {
            fifteenthNetwork.onDestroy(activity);
        }
    }
    
    /**
     * Reached through FallbackListener. Sets the shared index back to 0, so the next
     * showNextFallbackNetwork searches from position 1 again.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }
    
    static void initNetworks() {
    }
    
    /**
     * A null view returns at once without moving fallbackIndex. Otherwise the index is advanced
     * first, so the search starts at the position after the current one: from 0, the first call
     * scans positions 1 to 9.
     */
    @Override
    public final void showNextFallbackNetwork(final Activity activity, final View view) {
        if (view == null) {
            return;
        }
        fallbackIndex = fallbackIndex + 1;
        AdNetwork adNetwork = null;
        // Scans from the new index up to maxFallbackIndex inclusive and stops at the first
        // position that yields a network. With debugEnabled false no position matches, so
        // adNetwork stays null, nothing is replaced, and the call only advances fallbackIndex. For
        // example, three calls after a reset leave it at 3.
        for (int n = fallbackIndex; n <= maxFallbackIndex; ++n) {
            if (debugEnabled && n == -1) {
                fallbackIndex = n;
                // The slot is created on first selection and reused on later selections.
                if (seventhNetwork == null) {
                    seventhNetwork = new NullAdNetwork();
                }
                adNetwork = seventhNetwork;
                break;
            }
        }
        // The chosen network gets this manager as its listener, so it can reach resetFallbackIndex
        // and showNextFallbackNetwork, and attached marks it as selected.
        if (adNetwork != null) {
            adNetwork.listener = this;
            adNetwork.attached = true;
        }
        if (adNetwork != null) {
            // The layout id is handed to ViewReplacer together with the old view. prepareView runs
            // only when a view comes back, so a null result skips set-up but leaves the network
            // attached.
            final View replaceView = ViewReplacer.replaceView(view, adNetwork.getLayoutResId());
            if (replaceView != null) {
                adNetwork.prepareView(activity, replaceView);
            }
        }
    }
}
