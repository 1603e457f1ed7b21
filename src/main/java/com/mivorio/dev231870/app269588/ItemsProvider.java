/*
 * Stores feed items in one SQLite table, created on the database's first open. Every query,
 * insert, update and delete goes to that table, whatever the URI.
 */
package com.mivorio.dev231870.app269588;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Serves the items table at ItemColumns.CONTENT_URI; selections take their values as arguments.
 */
public class ItemsProvider extends ContentProvider {
    private static final String TABLE = "items";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens lazily: nothing is created until the first getReadableDatabase or
        // getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), "items.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Dates are TEXT, so ordering by pub_date compares strings; DateFormatter's stored
                // form keeps that order chronological.
                db.execSQL("CREATE TABLE " + TABLE + " (" + ItemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ItemColumns.CHANNEL_ID + " INTEGER, " + ItemColumns.TITLE + " TEXT, "
                        + ItemColumns.LINK + " TEXT, " + ItemColumns.DESCRIPTION + " TEXT, "
                        + ItemColumns.CONTENT + " TEXT, " + ItemColumns.PUB_DATE + " TEXT, "
                        + ItemColumns.GUID + " TEXT, " + ItemColumns.MEDIA_LINK + " TEXT, "
                        + ItemColumns.THUMB + " TEXT, " + ItemColumns.LAST_UPDATE + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection returns every column, which FeedAdapter and the content pager rely on.
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert returns -1 when the row can't be written, and that number then ends the returned
        // URI.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a null selection updates every row.
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // The same list type for every URI, since the provider serves a single table.
        return "vnd.android.cursor.dir/vnd." + ItemColumns.AUTHORITY;
    }
}
