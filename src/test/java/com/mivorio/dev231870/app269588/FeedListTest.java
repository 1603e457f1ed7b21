/*
 * Robolectric tests of the feed list screen Rss38947, fed by a local FeedServer serving
 * stubs/feedserver. The screen only starts RssService; runStartedRefresh then takes that started
 * intent and runs the refresh on the test thread through RssServiceTest.refresh, so each test
 * controls when items arrive. openFeed and rowTitle are shared with ItemScreenTest.
 */
package com.mivorio.dev231870.app269588;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The tall screen lays out every row as a child, so getChildAt indexes match list positions, with
 * the header at 0 and the newest item at 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class FeedListTest {
    private final Application application = RuntimeEnvironment.getApplication();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedServer server;

    @Before
    public void startFeedServer() throws Exception {
        // the port the feed's address names
        server = new FeedServer(new File("stubs/feedserver"), 8089);
        server.start();
    }

    @After
    public void stopFeedServer() {
        // Stops whatever server the field holds, including a replacement a test starts on the same
        // port.
        server.stop();
    }

    /** Runs the refresh the list started, as Android would run the started service. */
    static void runStartedRefresh(Application application) {
        // Taking the next started service consumes it, so each started refresh runs once; if none
        // was started the lookup gives null and the test fails.
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(RssService.class.getName(), started.getComponent().getClassName());
        RssServiceTest.refresh(started.getStringExtra("URL"), started.getLongExtra("CHANNEL_ID", -1L));
    }

    /** Opens the feed from the start screen, as a tap does, and runs the refresh it starts. */
    static ActivityController<Rss38947> openFeed(Application application) throws Exception {
        Activity000 start = StartScreenTest.startWithIcons();
        ListView sections = (ListView) start.findViewById(R.id.sections);
        // Taps the first section of the start screen, which starts the feed screen.
        sections.performItemClick(sections.getChildAt(0), 0, 0);
        // The feed screen is built from the intent the tap started and set up before its refresh
        // runs, so its list is already showing when the items are stored.
        ActivityController<Rss38947> controller = Robolectric.buildActivity(Rss38947.class,
                shadowOf(start).getNextStartedActivity()).setup();
        runStartedRefresh(application);
        return controller;
    }

    static String rowTitle(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    private static void touch(PullToRefreshListView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are both now; x stays at 100 and only y differs between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void listsTheFeedsItemsBelowTheHeader() throws Exception {
        Rss38947 activity = openFeed(application).get();
        ListView list = activity.getListView();
        // Four children: the header plus the three stories of the stub feed.
        assertEquals(4, list.getChildCount());
        assertEquals("Third story", rowTitle(list, 1));
        assertEquals("2026-12-15 09:30:00.000", ((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString());
        assertEquals("The newest story.", ((TextView) list.getChildAt(1).findViewById(R.id.description)).getText().toString());
        assertEquals("First story", rowTitle(list, 3));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & com.actionbarsherlock.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void aPullAndTheRefreshItemEachRefreshTheList() throws Exception {
        Rss38947 activity = openFeed(application).get();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);
        TextView header = (TextView) activity.getListView().getChildAt(0);
        // the feed gains a newer story
        String feed = new String(Files.readAllBytes(new File("stubs/feedserver/rss.xml").toPath()), "UTF-8")
                .replace("Third story", "Fourth story").replace("story-3", "story-4").replace("Tue, 15 Dec", "Wed, 16 Dec");
        // The edited feed renames the newest story, gives it a new guid and moves its date a day
        // later, so it is stored as a new item that sorts first. The server is restarted on the
        // same port from the temporary folder, so the list's feed address now returns the edited
        // feed.
        Files.write(folder.newFile("rss.xml").toPath(), feed.getBytes("UTF-8"));
        server.stop();
        server = new FeedServer(folder.getRoot(), 8089);
        server.start();

        touch(pull, MotionEvent.ACTION_DOWN, 10);
        // Moving from 10 to 400 passes the pull threshold, so the header asks for release.
        touch(pull, MotionEvent.ACTION_MOVE, 400);
        assertEquals(application.getString(R.string.release_to_refresh), header.getText().toString());
        // Releasing past the threshold starts a refresh, which runs only once runStartedRefresh is
        // called.
        touch(pull, MotionEvent.ACTION_UP, 400);
        assertEquals(application.getString(R.string.refreshing), header.getText().toString());
        runStartedRefresh(application);
        assertEquals(application.getString(R.string.pull_to_refresh), header.getText().toString());
        assertEquals("Fourth story", rowTitle(activity.getListView(), 1));

        // a short pull triggers nothing
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        // A 20-pixel pull stays below the threshold, so no service is started.
        touch(pull, MotionEvent.ACTION_UP, 30);
        assertEquals(null, shadowOf(application).getNextStartedService());

        // the header shows the refreshes of this feed, not those of another
        shadowOf(activity).clickMenuItem(R.id.refresh);
        for (String name : new String[] {"atom.xml", "rss.xml"}) {
            // A starting broadcast for atom.xml leaves the header unchanged; only the one for this
            // feed's rss.xml address sets it to refreshing. Idling the main looper delivers each
            // broadcast before the check.
            application.sendBroadcast(new Intent(RSSActivityBase.FEED_STARTING)
                    .addCategory(Intent.CATEGORY_DEFAULT).putExtra("URL", "http://localhost:8089/" + name));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(application.getString(name.equals("rss.xml") ? R.string.refreshing : R.string.pull_to_refresh),
                    header.getText().toString());
        }
        runStartedRefresh(application);
        assertEquals(application.getString(R.string.pull_to_refresh), header.getText().toString());
        // Five children: the header plus four stories, because Third story from the first refresh
        // stays beside Fourth, Second and First.
        assertEquals(5, activity.getListView().getChildCount());
    }

    @Test
    public void tapsOpenTheItemScreenAndLongPressesShareTheLink() throws Exception {
        Rss38947 activity = openFeed(application).get();
        ListView list = activity.getListView();

        // Child 3 is the oldest story; the ROW extra is 2, one less than the child index because
        // of the header.
        list.performItemClick(list.getChildAt(3), 3, 0);
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(2, item.getIntExtra("ROW", -1));

        // A long press on the newest row opens a chooser whose inner send intent carries the
        // story's link followed by ": ".
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(application.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://localhost:8089/stories/3.html: ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void theScrollPositionSurvivesRecreation() throws Exception {
        ActivityController<Rss38947> controller = openFeed(application);
        // The short screen makes the list scroll, so a first visible position of 2 is reachable;
        // idling after setSelection and after recreate lets layout settle before the state is
        // saved and after it is restored.
        controller.get().getListView().setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, controller.get().getListView().getFirstVisiblePosition());
    }

    @Test
    public void upReturnsToTheStartScreen() throws Exception {
        Rss38947 activity = openFeed(application).get();
        // Pressing home starts the start screen Activity000.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity000.class.getName(), up.getComponent().getClassName());
    }
}
