/*
 * On trigger, tells the owner to start refreshing by calling setRefreshing(true).
 */
package com.mivorio.dev231870.app269588;

final class RefreshListener implements TriggerCallback {
    final Rss38947 owner;

    RefreshListener(Rss38947 owner) {
        this.owner = owner;
    }

    @Override
    public final void onTrigger() {
        this.owner.setRefreshing(true);
    }
}
