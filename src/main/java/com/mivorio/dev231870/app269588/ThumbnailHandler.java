/*
 * Attribute handler that stores any attribute value, at any index, as the current ItemSaver's
 * thumbnail, replacing any earlier one.
 */
package com.mivorio.dev231870.app269588;

final class ThumbnailHandler extends com.a.a.a.AttributesHandler {
    final FeedParser outer;

    ThumbnailHandler(FeedParser outerClass, com.a.a.a.Namespaces namespaces, String path, String... names) {
        super(namespaces, path, names);
        this.outer = outerClass;
    }

    @Override
    public final void attribute(int index, String value, Object object) {
        ((ItemSaver) object).set("thumb", value);
    }
}
