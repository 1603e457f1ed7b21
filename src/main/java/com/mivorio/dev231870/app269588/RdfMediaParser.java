/*
 * Registers only the media handlers, at the same item path RdfFeedParser uses, passing all three
 * flags straight to addMedia.
 */
package com.mivorio.dev231870.app269588;

import java.util.List;

/**
 * RDF (RSS 1.0): the media of the items that RdfFeedParser reads.
 */
final class RdfMediaParser extends FeedParser {
    @Override
    final void addHandlers(final List list, final boolean mediaSupport, final boolean youTube, final boolean flag) {
        addMedia(list, RdfFeedParser.ITEM, mediaSupport, youTube, flag);
    }
}
