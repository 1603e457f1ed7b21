/*
 * Feed-parser attribute handler that stores each attribute value it gets as the current item's
 * thumbnail, whatever its index, so a later value replaces an earlier one.
 */
package com.mivorio.dev231870.app269588;

final class FallbackThumbnailHandler extends com.a.a.a.AttributesHandler {
    final FeedParser outer;

    FallbackThumbnailHandler(FeedParser outerClass, com.a.a.a.Namespaces namespaces, String path, String... names) {
        super(namespaces, path, names);
        this.outer = outerClass;
    }

    @Override
    public final void attribute(int index, String value, Object object) {
        ((ItemSaver) object).set("thumb", value);
    }
}
