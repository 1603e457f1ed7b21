/*
 * Base for feed formats: a subclass's addHandlers fills a list with path-bound element handlers,
 * and each handler writes into the ItemSaver passed as target. ItemHandler brackets an item. It
 * resets the saver when the element opens; when it closes, it may pull a thumbnail from the item's
 * HTML and then saves. FieldHandler and AttributeHandler copy element text or one attribute into a
 * named field, and addMedia adds the media handlers the flags ask for.
 */
package com.mivorio.dev231870.app269588;

import com.a.a.a.ElementHandler;
import com.a.a.a.Namespaces;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * One feed format: builds the handlers that read its items into an ItemSaver. Each item is reset
 * at its start, filled through ItemSaver.set and saved at its end.
 */
abstract class FeedParser {
    /**
     * Prefixes the handler paths may use, such as media:content, bound to their namespace URIs.
     */
    static final Namespaces NAMESPACES = new Namespaces(
            "media", "http://search.yahoo.com/mrss/",
            "dc", "http://purl.org/dc/elements/1.1/",
            "content", "http://purl.org/rss/1.0/modules/content/",
            "rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");

    /**
     * Adds this format's handlers. mediaSupport reads media:content and media:thumbnail, youTube
     * the thumbnail and player of a media:group; flag is false only for Flickr, whose thumbnail is
     * the media:content image itself, and otherwise lets an item without a thumbnail take the first
     * image of its HTML.
     */
    abstract void addHandlers(List list, boolean mediaSupport, boolean youTube, boolean flag);

    final void addItem(final List list, final String path, final boolean extractThumb) {
        list.add(new ItemHandler(path, extractThumb));
    }

    /** field must be one of the literal names ItemSaver.set compares against. */
    final void addField(final List list, final String path, final String field) {
        list.add(new FieldHandler(path, field));
    }

    final void addAttribute(final List list, final String path, final String field, final String attribute) {
        list.add(new AttributeHandler(path, field, attribute));
    }

    /**
     * Two media:content handlers are added, one for the element directly under the item and one
     * for the element inside media:group. The player url goes to the media_link field.
     */
    final void addMedia(final List list, final String item, final boolean mediaSupport, final boolean youTube, final boolean flag) {
        if (mediaSupport) {
            list.add(new MediaContentHandler(this, NAMESPACES, item + "/media:content", "url", "type"));
            list.add(new MediaContentHandler(this, NAMESPACES, item + "/media:group/media:content", "url", "type"));
            if (flag) {
                list.add(new ThumbnailHandler(this, NAMESPACES, item + "/media:thumbnail", "url"));
            } else {
                list.add(new FallbackThumbnailHandler(this, NAMESPACES, item + "/media:content", "url"));
            }
        }
        if (youTube) {
            list.add(new ThumbnailHandler(this, NAMESPACES, item + "/media:group/media:thumbnail", "url"));
            addAttribute(list, item + "/media:group/media:player", "media_link", "url");
        }
    }

    static final class ItemHandler extends ElementHandler {
        private final boolean extractThumb;

        ItemHandler(final String path, final boolean extractThumb) {
            super(NAMESPACES, path);
            this.extractThumb = extractThumb;
        }

        @Override
        public final void start(final Attributes attributes, final Object target) {
            ((ItemSaver) target).reset();
        }

        @Override
        public final void end(final String text, final Object target) {
            final ItemSaver item = (ItemSaver) target;
            // Extraction needs both the handler's flag and the saver's mediaEnabled. It scans
            // content, encoded and description joined into one string, so content's images come
            // before encoded's and description's.
            if (extractThumb && item.mediaEnabled) {
                item.extractThumb(item.content + item.encoded + item.description);
            }
            // Saving comes after extraction, so the thumbnail is stored with the item.
            item.save();
        }
    }

    static final class FieldHandler extends ElementHandler {
        private final String field;

        FieldHandler(final String path, final String field) {
            super(NAMESPACES, path);
            this.field = field;
        }

        /**
         * Runs at the element's end, when its whole text is known, and stores that text without
         * its surrounding whitespace.
         */
        @Override
        public final void end(final String text, final Object target) {
            ((ItemSaver) target).set(field, text.trim());
        }
    }

    static final class AttributeHandler extends com.a.a.a.AttributesHandler {
        private final String field;

        AttributeHandler(final String path, final String field, final String attribute) {
            super(NAMESPACES, path, attribute);
            this.field = field;
        }

        @Override
        public final void attribute(final int index, final String value, final Object target) {
            // A null value leaves the field as it was.
            if (value != null) {
                ((ItemSaver) target).set(field, value);
            }
        }
    }
}
