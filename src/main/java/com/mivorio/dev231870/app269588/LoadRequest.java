/*
 * One pending image load: the index to fetch, the callback to notify, and the ImageLoader that
 * queued it.
 */
package com.mivorio.dev231870.app269588;

final class LoadRequest {
    final ImageLoader owner;
    public int resourceId;
    public DrawableCallback callback;

    private LoadRequest(final ImageLoader owner) {
        this.owner = owner;
    }

    LoadRequest(final ImageLoader owner, final byte b) {
        this(owner);
    }
}
