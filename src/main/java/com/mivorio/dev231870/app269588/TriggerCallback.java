/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.mivorio.dev231870.app269588;

/**
 * Called by PullToRefreshListView when a pull passes its threshold.
 */
public interface TriggerCallback {
    void onTrigger();
}
