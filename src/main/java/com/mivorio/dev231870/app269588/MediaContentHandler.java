/*
 * Reads a media content element's url and then its type. When the type mentions image, the url
 * becomes the item's media link, and also its thumbnail if none is set.
 */
package com.mivorio.dev231870.app269588;

final class MediaContentHandler extends com.a.a.a.AttributesHandler {
    private String url;
    private String mediaType;
    final FeedParser outer;

    MediaContentHandler(FeedParser outerClass, com.a.a.a.Namespaces namespaces, String path, String... names) {
        super(namespaces, path, names);
        this.outer = outerClass;
        this.url = "";
        this.mediaType = "";
    }

    @Override
    public final void attribute(int index, String value, Object object) {
        ItemSaver item = (ItemSaver) object;
        switch (index) {
            case 0:
                this.url = value;
                return;
            case 1:
                this.mediaType = value;
                // The url must arrive before the type, because this case uses the url stored
                // earlier. A type such as video/mp4 stops here and sets nothing.
                if (this.mediaType == null || this.mediaType.indexOf("image") == -1) {
                    return;
                }
                // Image content doubles as the thumbnail when none is set yet
                if ("".equals(item.thumb)) {
                    item.set("thumb", this.url);
                }
                item.set("media_link", this.url);
                return;
            default:
                return;
        }
    }
}
