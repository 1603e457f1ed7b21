/*
 * Registers RSS 2.0 handlers in turn: the xml:base of channel and item, the item's text fields,
 * enclosures as media content, then the shared handlers from addMedia.
 */
package com.mivorio.dev231870.app269588;

import java.util.List;

/**
 * RSS 2.0: items of /rss/channel, with enclosures read as media when mediaSupport is on.
 */
final class RssFeedParser extends FeedParser {
    private static final String ITEM = "/rss/channel/item";
    /**
     * Set by the constructor; only this field, not the addHandlers parameter of the same name,
     * decides whether enclosures are read.
     */
    private final boolean mediaSupport;

    RssFeedParser(final boolean mediaSupport) {
        this.mediaSupport = mediaSupport;
    }

    @Override
    final void addHandlers(final List list, final boolean mediaSupport, final boolean youTube, final boolean flag) {
        addAttribute(list, "/rss/channel", "feed_xmlbase", "xml:base");
        addItem(list, ITEM, flag);
        addAttribute(list, ITEM, "xmlbase", "xml:base");
        addField(list, ITEM + "/title", "title");
        addField(list, ITEM + "/link", "link");
        addField(list, ITEM + "/guid", "guid");
        addField(list, ITEM + "/description", "description");
        addField(list, ITEM + "/content:encoded", "encoded");
        addField(list, ITEM + "/pubDate", "pubdate");
        // Either pubDate or dc:date fills the same pubdate field.
        addField(list, ITEM + "/dc:date", "pubdate");
        if (this.mediaSupport) {
            list.add(new MediaContentHandler(this, NAMESPACES, ITEM + "/enclosure", "url", "type"));
        }
        addMedia(list, ITEM, mediaSupport, youTube, flag);
    }
}
