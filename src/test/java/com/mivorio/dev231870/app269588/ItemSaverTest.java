/*
 * Tests ItemSaver writing through the content resolver, and DateFormatter.normalize; each test
 * uses its own channel id so rows never mix.
 */
package com.mivorio.dev231870.app269588;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemSaverTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private String stored(long channelId, String column) {
        try (Cursor cursor = RSSActivityBase.queryItems(resolver, channelId)) {
            cursor.moveToFirst();
            // Gives the row count, a colon, then the column of the first row, or nothing after the
            // colon when no row exists, so one assertion checks both.
            return cursor.getCount() + ":" + (cursor.getCount() > 0 ? cursor.getString(cursor.getColumnIndexOrThrow(column)) : "");
        }
    }

    @Test
    public void anUndatedItemKeepsTheDateItWasFirstStoredWith() throws Exception {
        ItemSaver first = new ItemSaver(resolver, 1L, false, false);
        first.set("link", "http://localhost/a");
        first.save();
        String firstDate = stored(1L, ItemColumns.PUB_DATE);
        // The pause makes a freshly taken date differ, so an equal date proves the first one was
        // kept; the same link makes the second save an update of the one row.
        Thread.sleep(5);
        ItemSaver second = new ItemSaver(resolver, 1L, false, false);
        second.set("link", "http://localhost/a");
        second.set("title", "Renamed");
        second.save();
        assertEquals(firstDate, stored(1L, ItemColumns.PUB_DATE));
        assertEquals("1:Renamed", stored(1L, ItemColumns.TITLE));
    }

    @Test
    public void anItemWithNothingToKnowItByIsNotStored() {
        ItemSaver item = new ItemSaver(resolver, 2L, false, false);
        item.set("description", "no title, link or guid");
        item.save();
        // With only a description, the count stays 0.
        assertEquals("0:", stored(2L, ItemColumns.TITLE));
    }

    @Test
    public void onlyARawFeedKeepsTheDescriptionsHtml() {
        for (boolean keepRaw : new boolean[] {false, true}) {
            // The fourth argument keeps the raw description: false strips the tags down to the
            // text, true keeps the HTML as given.
            ItemSaver item = new ItemSaver(resolver, keepRaw ? 4L : 3L, false, keepRaw);
            item.set("title", "Pin");
            item.set("description", "<a href=\"/pin/1\"><img src=\"x.png\"></a>A pin");
            item.save();
        }
        assertEquals("1:A pin", stored(3L, ItemColumns.DESCRIPTION));
        assertEquals("1:<a href=\"/pin/1\"><img src=\"x.png\"></a>A pin", stored(4L, ItemColumns.DESCRIPTION));
    }

    @Test
    public void datesOfEitherFormSortAsTheyCompare() {
        // Offsets are applied to reach UTC: 10:30 at +0100 becomes 09:30 and 09:30 at +02:00
        // becomes 07:30. Fractions are cut to milliseconds, surrounding spaces are dropped, a bare
        // date becomes midnight, and text that is no date comes back unchanged. The fixed width
        // makes string order follow time order.
        assertEquals("2026-12-15 09:30:00.000", DateFormatter.normalize(" Mon, 15 Dec 2026 10:30:00 +0100 "));
        assertEquals("2026-12-15 07:30:00.123", DateFormatter.normalize("2026-12-15T09:30:00.123456+02:00"));
        assertEquals("2026-12-15 00:00:00.000", DateFormatter.normalize("2026-12-15"));
        assertEquals("sometime soon", DateFormatter.normalize("sometime soon"));
    }
}
