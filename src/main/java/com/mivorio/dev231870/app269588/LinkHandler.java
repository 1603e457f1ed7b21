/*
 * Handles a feed link element's attributes. It stores type and rel and acts when href arrives,
 * passing it to the current ItemSaver as a media link, a thumbnail or the item link, based on
 * those two values.
 */
package com.mivorio.dev231870.app269588;

final class LinkHandler extends com.a.a.a.AttributesHandler {
    private String href;
    private String rel;
    private String type;
    final FeedParser outer;

    LinkHandler(FeedParser outerClass, com.a.a.a.Namespaces namespaces, String path, String... names) {
        super(namespaces, path, names);
        this.outer = outerClass;
        this.type = "";
        this.rel = "";
        this.href = "";
    }

    @Override
    public final void attribute(int index, String value, Object object) {
        ItemSaver item = (ItemSaver) object;
        // Indexes 0, 1 and 2 carry type, rel and href, as the cases below store them; type and rel
        // must come before href to affect it.
        switch (index) {
            case 0:
                this.type = value;
                return;
            case 1:
                this.rel = value;
                return;
            case 2:
                this.href = value;
                // An image enclosure, for example type image/jpeg with rel enclosure, sets both
                // the media link and the thumbnail to the href.
                if (this.type != null && this.type.indexOf("image") != -1 && this.rel != null && this.rel.equals("enclosure")) {
                    item.set("media_link", this.href);
                    item.set("thumb", this.href);
                }
                // Only HTML links that point to the item itself become its link
                if (this.type == null || this.type.equals("text/html")) {
                    // A null rel also counts; any other rel, such as enclosure, is ignored for the
                    // link.
                    if (this.rel == null || this.rel.equals("self") || this.rel.equals("alternate")) {
                        item.set("link", value);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
