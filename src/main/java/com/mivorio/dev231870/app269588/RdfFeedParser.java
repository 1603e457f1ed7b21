/*
 * Maps RSS 1.0 item elements to stored field names by registering one handler per path through the
 * FeedParser helpers.
 */
package com.mivorio.dev231870.app269588;

import java.util.List;

/**
 * RDF (RSS 1.0): the text of the items of /rdf:RDF; RdfMediaParser reads their media.
 */
final class RdfFeedParser extends FeedParser {
    static final String ITEM = "/rdf:RDF/item";

    @Override
    final void addHandlers(final List list, final boolean mediaSupport, final boolean youTube, final boolean flag) {
        addItem(list, ITEM, flag);
        // The guid comes from the item's rdf:about attribute, which RssServiceTest expects as the
        // item's address.
        addAttribute(list, ITEM, "guid", "rdf:about");
        addField(list, ITEM + "/title", "title");
        addField(list, ITEM + "/link", "link");
        addField(list, ITEM + "/description", "description");
        addField(list, ITEM + "/content:encoded", "encoded");
        addField(list, ITEM + "/dc:date", "pubdate");
    }
}
