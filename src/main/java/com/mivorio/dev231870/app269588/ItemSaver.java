package com.mivorio.dev231870.app269588;

import android.content.ContentResolver;
import android.content.ContentValues;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class ItemSaver {
    boolean dated;
    boolean mediaEnabled;
    String encoded;
    String fetchedDate;
    boolean keepRaw;
    private String xmlBase;
    String channelImage;
    String content;
    private String feedXmlBase;
    String guid;
    long channelId;
    String link;
    String mediaLink;
    String description;
    String pubDate;
    ContentResolver resolver;
    String thumb;
    String title;
    String updated;
    boolean valid;

    ItemSaver(ContentResolver resolver, long channelId, boolean mediaEnabled, boolean keepRaw) {
        this.mediaEnabled = mediaEnabled;
        this.resolver = resolver;
        this.channelId = channelId;
        this.keepRaw = keepRaw;
        this.fetchedDate = DateFormatter.getCurrentDate();
        reset();
        this.feedXmlBase = "";
        this.channelImage = "";
    }

    public final void reset() {
        this.title = "";
        this.guid = "";
        this.link = "";
        this.mediaLink = "";
        this.thumb = "";
        this.description = "";
        this.content = "";
        this.pubDate = this.fetchedDate;
        this.updated = "";
        this.encoded = "";
        this.xmlBase = "";
        this.valid = true;
        this.dated = false;
    }

    public final void set(String field, String value) {
        if (field == "title") {
            this.title = value;
        } else if (field == "guid") {
            this.guid = value;
        } else if (field == "link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            // Relative links are resolved against the current xml:base
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.link = value;
                } else {
                    this.link = this.xmlBase + "/" + value;
                }
            }
            this.link = this.link.replaceAll("\u0000", "");
            this.link = this.link.trim();
        } else if (field == "media_link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.mediaLink = value;
                } else {
                    this.mediaLink = this.xmlBase + "/" + value;
                }
            }
            this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
        } else if (field == "description") {
            if (!this.description.equals("")) {
                this.description += " ";
            }
            this.description += value;
        } else if (field == "content") {
            if (!this.content.equals("")) {
                this.content += " ";
            }
            this.content += value;
        } else if (field == "pubdate") {
            this.dated = true;
            this.pubDate = DateFormatter.normalize(value);
        } else if (field == "updated") {
            this.dated = true;
            this.updated = DateFormatter.normalize(value);
        } else if (field == "thumb") {
            this.thumb = value;
        } else if (field == "encoded") {
            this.encoded = value;
        } else if (field != "xmlbase") {
            if (field == "feed_xmlbase") {
                // Drop a trailing file name so only the directory remains; a bare host has none
                int lastSlash = value.lastIndexOf("/");
                if (!(lastSlash == -1 || value.startsWith("//", lastSlash - 1) || value.indexOf(".", lastSlash) == -1)) {
                    value = value.substring(0, lastSlash);
                }
                if (value.endsWith("/")) {
                    value = value.substring(0, value.length() - 1);
                }
                this.feedXmlBase = value;
            } else if (field == "channel_image") {
                this.channelImage = value;
            }
        } else if (value.startsWith("/")) {
            value = value.substring(1);
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            if (this.xmlBase.equals("")) {
                if (!this.feedXmlBase.equals("")) {
                    this.xmlBase = this.feedXmlBase + "/" + value;
                } else {
                    this.xmlBase = value;
                }
            } else {
                this.xmlBase += "/" + value;
            }
        } else {
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            if (this.xmlBase.equals("")) {
                if (!this.feedXmlBase.equals("")) {
                    this.xmlBase = this.feedXmlBase + "/" + value;
                } else {
                    this.xmlBase = value;
                }
            } else {
                this.xmlBase += "/" + value;
            }
        }
    }

    final boolean extractThumb(String content) {
        if (this.thumb != null && !this.thumb.equals("")) {
            return false;
        }
        Document document = Jsoup.parse(content);
        if (document == null) {
            document = Jsoup.parseBodyFragment(content);
        }
        if (document != null) {
            Element image = document.select("img").first();
            if (image != null) {
                this.thumb = image.attr("src");
            }
        }
        if (this.thumb == null || this.thumb.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Stores the item in its channel: one the channel holds already (same guid, else same link) is
     * updated, else it is inserted. An item with no title, link or guid is not valid and is not
     * stored; an undated one keeps the date it was first stored with. Media links and thumbnails
     * are kept only when media are enabled, and the description's HTML only when keepRaw is set;
     * else its text is kept, and its HTML stands in for a missing content.
     */
    final void save() {
        this.valid = this.valid && !(this.title + this.link + this.guid).equals("");
        if (!this.valid) {
            return;
        }
        String body = !this.content.equals("") ? this.content : this.encoded;
        ContentValues values = new ContentValues();
        values.put(ItemColumns.CHANNEL_ID, this.channelId);
        values.put(ItemColumns.TITLE, this.title);
        values.put(ItemColumns.LINK, this.link);
        values.put(ItemColumns.DESCRIPTION, this.keepRaw ? this.description : Jsoup.parse(this.description).text());
        values.put(ItemColumns.CONTENT, this.keepRaw || !body.equals("") ? body : this.description);
        values.put(ItemColumns.GUID, this.guid);
        values.put(ItemColumns.MEDIA_LINK, this.mediaEnabled ? this.mediaLink : "");
        values.put(ItemColumns.THUMB, this.mediaEnabled ? this.thumb : "");
        values.put(ItemColumns.LAST_UPDATE, this.fetchedDate);
        String date = this.pubDate.equals(this.fetchedDate) && !this.updated.equals("") ? this.updated : this.pubDate;
        if (this.dated) {
            values.put(ItemColumns.PUB_DATE, date);
        }
        boolean byGuid = !this.guid.equals("");
        String[] args = {String.valueOf(this.channelId), byGuid ? this.guid : this.link};
        if (this.resolver.update(ItemColumns.CONTENT_URI, values,
                ItemColumns.CHANNEL_ID + "=? AND " + (byGuid ? ItemColumns.GUID : ItemColumns.LINK) + "=?", args) == 0) {
            values.put(ItemColumns.PUB_DATE, date);
            this.resolver.insert(ItemColumns.CONTENT_URI, values);
        }
    }
}
