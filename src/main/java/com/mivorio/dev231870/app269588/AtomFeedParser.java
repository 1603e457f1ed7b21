/*
 * Maps Atom feeds onto item fields: xml:base of the feed and of each entry, and each entry's
 * title, its id as guid, its summary as description, its content and its published and updated
 * dates. Its links are read through LinkHandler, and its media elements are added when the flags
 * enable them.
 */
package com.mivorio.dev231870.app269588;

import java.util.List;

/**
 * Atom: entries of /feed, their links read through LinkHandler.
 */
final class AtomFeedParser extends FeedParser {
    private static final String ENTRY = "/feed/entry";

    @Override
    final void addHandlers(final List list, final boolean mediaSupport, final boolean youTube, final boolean flag) {
        addAttribute(list, "/feed", "feed_xmlbase", "xml:base");
        addItem(list, ENTRY, flag);
        addAttribute(list, ENTRY, "xmlbase", "xml:base");
        addField(list, ENTRY + "/title", "title");
        addField(list, ENTRY + "/id", "guid");
        addField(list, ENTRY + "/summary", "description");
        addField(list, ENTRY + "/content", "content");
        addField(list, ENTRY + "/published", "pubdate");
        addField(list, ENTRY + "/updated", "updated");
        list.add(new LinkHandler(this, NAMESPACES, ENTRY + "/link", "type", "rel", "href"));
        addMedia(list, ENTRY, mediaSupport, youTube, flag);
    }
}
