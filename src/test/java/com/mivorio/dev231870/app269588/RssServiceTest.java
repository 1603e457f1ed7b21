/*
 * Robolectric tests of RssService against a FeedServer on a free port that serves copies of the
 * stub feeds plus files the tests write. refresh drives one service run synchronously and is
 * shared with FeedListTest. rows reads back what was stored, so each test refreshes a channel and
 * compares the stored columns.
 */
package com.mivorio.dev231870.app269588;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RssServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    private FeedServer server;

    @Before
    public void startFeedServer() throws Exception {
        for (String name : new String[] {"rss.xml", "atom.xml", "rdf.xml"}) {
            Files.copy(new File("stubs/feedserver", name).toPath(), new File(folder.getRoot(), name).toPath());
        }
        // broken.xml never closes its item or channel, so reading it fails.
        Files.write(new File(folder.getRoot(), "broken.xml").toPath(), "<rss><channel><item></rss>".getBytes("UTF-8"));
        // Port 0 lets the server pick a free port, which url reads back.
        server = new FeedServer(folder.getRoot(), 0);
        server.start();
    }

    @After
    public void stopFeedServer() {
        server.stop();
    }

    static void refresh(String url, long channelId, String... flags) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class);
        intent.putExtra("CHANNEL_ID", channelId).putExtra("URL", url);
        for (String flag : flags) {
            // Each flag named is sent as a true boolean extra.
            intent.putExtra(flag, true);
        }
        RssService service = Robolectric.buildService(RssService.class, intent).create().get();
        // onHandleIntent is called directly, so the whole refresh runs on the test thread between
        // create and destroy; idling the main looper afterwards runs anything queued on the main
        // thread.
        service.onHandleIntent(intent);
        service.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getPort() + "/" + name;
    }

    /** Each stored row of the channel, newest first, as "column=value" for the columns asked. */
    private List<String> rows(long channelId, String... columns) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = RSSActivityBase.queryItems(application.getContentResolver(), channelId)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (String column : columns) {
                    row.append(row.length() > 0 ? " " : "").append(column).append('=')
                            .append(cursor.getString(cursor.getColumnIndexOrThrow(column)));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void storesAnRssFeedAndUpdatesItOnTheNextRefresh() {
        refresh(url("rss.xml"), 7L);
        // The second refresh of the same feed updates the three rows instead of adding three more.
        refresh(url("rss.xml"), 7L);

        assertEquals(List.of(
                "title=Third story guid=story-3 pub_date=2026-12-15 09:30:00.000 description=The newest story. content=<h1>Third story</h1><p>All of the newest story.</p>",
                "title=Second story guid=story-2 pub_date=2026-12-14 17:00:00.000 description=The second story. content=The second story.",
                "title=First story guid= pub_date=2026-12-13 08:00:00.000 description=The first story, with a picture. content=The first story, with <img src=\"http://localhost:8089/images/1.png\"/> a picture."),
                rows(7L, "title", "guid", "pub_date", "description", "content"));
        // substring(5) drops the "link=" prefix.
        assertEquals("http://localhost:8089/stories/1.html", rows(7L, "link").get(2).substring(5));

        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // Broadcasts from both refreshes accumulate; the first two are the first refresh's
        // starting and processed notices, the latter naming the feed URL.
        assertEquals(RSSActivityBase.FEED_STARTING, broadcasts.get(0).getAction());
        assertEquals(RSSActivityBase.FEED_PROCESSED, broadcasts.get(1).getAction());
        assertEquals(url("rss.xml"), broadcasts.get(1).getStringExtra("URL"));
        // The refresh time is kept in shared preferences under the channel id as a string, in the
        // same normalized form as item dates.
        String refreshed = application.getSharedPreferences("com.mivorio.dev231870.app269588.RssRefreshDates", 0).getString("7", "");
        assertTrue(refreshed.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
    }

    @Test
    public void storesAtomAndRdfFeeds() throws Exception {
        Files.write(new File(folder.getRoot(), "pier.xml").toPath(), ("<feed xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<entry><title>Pier B</title><id>urn:pier:b</id><link rel=\"alternate\" href=\"http://localhost:8089/a/2\"/></entry>"
                + "<entry><title>Pier A</title><id>urn:pier:a</id>"
                + "<link rel=\"enclosure\" type=\"image/png\" href=\"http://localhost:8089/img/1.png\"/>"
                + "<link href=\"http://localhost:8089/a/1\"/></entry></feed>").getBytes("UTF-8"));
        refresh(url("atom.xml"), 8L);
        refresh(url("rdf.xml"), 9L);
        refresh(url("pier.xml"), 10L, "MEDIA_SUPPORT");

        assertEquals(List.of(
                "title=Atom entry two link=http://localhost:8089/atom/2.html pub_date=2026-12-15 08:00:00.000 content=<p>Content of entry two</p>",
                "title=Atom entry one link=http://localhost:8089/atom/entries/1.html pub_date=2026-12-14 08:00:00.250 content=Summary of entry one"),
                rows(8L, "title", "link", "pub_date", "content"));
        // RDF guids are the items' rdf:about addresses.
        assertEquals(List.of(
                "title=RDF item two guid=http://localhost:8089/rdf/2 pub_date=2026-12-12 12:00:00.000",
                "title=RDF item one guid=http://localhost:8089/rdf/1 pub_date=2026-12-11 12:00:00.000"),
                rows(9L, "title", "guid", "pub_date"));
        // A link without a type is the item's link; an image enclosure before it stays its thumb and media link.
        assertEquals(List.of(
                "title=Pier B link=http://localhost:8089/a/2 thumb= media_link=",
                "title=Pier A link=http://localhost:8089/a/1 thumb=http://localhost:8089/img/1.png media_link=http://localhost:8089/img/1.png"),
                rows(10L, "title", "link", "thumb", "media_link"));
    }

    @Test
    public void removesItemsNoLongerInTheFeedWhenAsked() throws Exception {
        refresh(url("rss.xml"), 7L);
        Thread.sleep(5);
        refresh(url("rdf.xml"), 7L);
        // Five rows: three from the RSS feed and two from the RDF feed, all under channel 7.
        assertEquals(5, rows(7L, "title").size());

        Thread.sleep(5);
        // With the flag set, rows of channel 7 not in this refresh's feed are deleted, leaving
        // only the two RDF items.
        refresh(url("rdf.xml"), 7L, "REMOVE_ITEMS_NOT_IN_FEED");
        assertEquals(List.of("title=RDF item two", "title=RDF item one"), rows(7L, "title"));

        // A feed that could not be read removes nothing.
        refresh(url("broken.xml"), 7L, "REMOVE_ITEMS_NOT_IN_FEED");
        assertEquals(2, rows(7L, "title").size());
    }

    @Test
    public void resolvesRelativeLinksAgainstTheXmlBaseOnly() throws Exception {
        Files.write(new File(folder.getRoot(), "based.xml").toPath(), ("<rss><channel xml:base=\"http://www.example.com\">"
                + "<item xml:base=\"/news\"><title>Near</title><link>2.html</link></item>"
                + "<item xml:base=\"/news\"><title>Far</title><link>https://example.org/1.html</link>"
                + "<enclosure url=\"https://example.org/1.png\" type=\"image/png\"/></item></channel></rss>").getBytes("UTF-8"));
        refresh(url("based.xml"), 11L, "MEDIA_SUPPORT");

        assertEquals(Set.of("title=Near link=http://www.example.com/news/2.html media_link=",
                "title=Far link=https://example.org/1.html media_link=https://example.org/1.png"),
                new HashSet<>(rows(11L, "title", "link", "media_link")));
    }

    @Test
    public void readsMediaAsEachKindOfFeedAsks() {
        refresh(url("rss.xml"), 1L);
        refresh(url("rss.xml"), 2L, "MEDIA_SUPPORT");
        refresh(url("rss.xml"), 3L, "FLICKR_ACTIVITY");
        refresh(url("atom.xml"), 4L, "YOU_TUBE_FEED");

        String images = "http://localhost:8089/images/";
        // Without flags no media is read.
        assertEquals(List.of("thumb= media_link=", "thumb= media_link=", "thumb= media_link="),
                rows(1L, "thumb", "media_link"));
        // With MEDIA_SUPPORT both thumb and media link are read; the newest story has a separate
        // small thumb, and the oldest has a thumb but no media link.
        assertEquals(List.of(
                "thumb=" + images + "3-small.jpg media_link=" + images + "3.jpg",
                "thumb=" + images + "2.png media_link=" + images + "2.png",
                "thumb=" + images + "1.png media_link="), rows(2L, "thumb", "media_link"));
        // With FLICKR_ACTIVITY the thumb is the media link itself, and the oldest story gets
        // neither.
        assertEquals(List.of(
                "thumb=" + images + "3.jpg media_link=" + images + "3.jpg",
                "thumb=" + images + "2.png media_link=" + images + "2.png",
                "thumb= media_link="), rows(3L, "thumb", "media_link"));
        // For a YouTube feed the newest entry's thumb is its thumbnail image and its media link is
        // the player address.
        assertEquals("thumb=http://localhost:8089/atom/2-thumb.jpg media_link=http://localhost:8089/atom/2-player",
                rows(4L, "thumb", "media_link").get(0));
    }

    @Test
    public void readsAGzipAnswer() {
        refresh(url("rss.xml.gz"), 5L);
        // Only rss.xml is in the folder, and the three rows expected are that feed's items, so the
        // answer for this name carries its content.
        assertEquals(3, rows(5L, "title").size());
    }

    @Test
    public void showsWhyARefreshFailed() {
        refresh(url("broken.xml"), 6L);
        // Each failure shows its own toast: a parse error, a host name that cannot resolve, and an
        // address with no scheme or host.
        assertEquals(application.getString(R.string.error_parsing_xml), ShadowToast.getTextOfLatestToast());
        refresh("http://no-such-host.invalid/feed.xml", 6L);
        assertEquals(application.getString(R.string.unable_to_resolve_host), ShadowToast.getTextOfLatestToast());
        refresh("feed.xml", 6L);
        assertEquals(application.getString(R.string.invalid_url_unable_to_process_data), ShadowToast.getTextOfLatestToast());
        // None of the failed refreshes stores a row.
        assertEquals(0, rows(6L, "title").size());
    }
}
