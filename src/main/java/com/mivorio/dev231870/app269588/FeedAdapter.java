/*
 * Fills each row of a feed list from the items cursor: the title and date as plain text, and the
 * description rendered from HTML.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

/**
 * Binds each stored item's title, date and description into the row layout it is given.
 */
public class FeedAdapter extends ResourceCursorAdapter {
    public FeedAdapter(Context context, int rowLayout, Cursor cursor) {
        // Flags 0 registers no content observer, so new rows appear only when RSSActivityBase
        // swaps in a fresh cursor.
        super(context, rowLayout, cursor, 0);
    }

    /**
     * Each column must be in the cursor's projection or getColumnIndexOrThrow throws;
     * RSSActivityBase queries all columns.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.title)).setText(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.TITLE)));
        ((TextView) view.findViewById(R.id.date)).setText(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.PUB_DATE)));
        // a description kept raw is HTML; a plain one shows as it is
        ((TextView) view.findViewById(R.id.description)).setText(
                Html.fromHtml(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.DESCRIPTION))));
    }
}
