/*
 * Column names and the content URI of the items table; _ID comes from BaseColumns.
 */
package com.mivorio.dev231870.app269588;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The feed items stored by ItemSaver and served by ItemsProvider.
 */
public final class ItemColumns implements BaseColumns {
    /**
     * Must match the authority the provider is registered under, or resolvers find no provider for
     * CONTENT_URI.
     */
    public static final String AUTHORITY = "com.mivorio.dev231870.app269588.items";
    /**
     * ItemsProvider ignores the path, so every URI under this authority reaches the same table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/items");

    public static final String CHANNEL_ID = "channel_id";
    public static final String TITLE = "title";
    public static final String LINK = "link";
    public static final String DESCRIPTION = "description";
    public static final String CONTENT = "content";
    public static final String PUB_DATE = "pub_date";
    public static final String GUID = "guid";
    public static final String MEDIA_LINK = "media_link";
    public static final String THUMB = "thumb";
    // the fetch date of the refresh that last stored the item
    public static final String LAST_UPDATE = "last_update";
}
