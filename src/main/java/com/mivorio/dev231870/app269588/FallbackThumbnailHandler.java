package com.mivorio.dev231870.app269588;

/**
 * Overwrites the thumbnail with any value, even when one is already set.
 */
final class FallbackThumbnailHandler extends com.a.a.a.a {
    final FeedParser outer;

    FallbackThumbnailHandler(FeedParser outerClass, com.a.a.a.c parser, String path, String... values) {
        super(parser, path, values);
        this.outer = outerClass;
    }

    @Override
    public final void a(int index, String value, Object object) {
        ((ItemSaver) object).set("thumb", value);
    }
}
