package com.mivorio.dev231870.app269588;

/**
 * Every value it gets overwrites the item's thumbnail, whatever the index.
 */
final class ThumbnailHandler extends com.a.a.a.a {
    final FeedParser outer;

    ThumbnailHandler(FeedParser outerClass, com.a.a.a.c parser, String path, String... values) {
        super(parser, path, values);
        this.outer = outerClass;
    }

    @Override
    public final void a(int index, String value, Object object) {
        ((ItemSaver) object).set("thumb", value);
    }
}
