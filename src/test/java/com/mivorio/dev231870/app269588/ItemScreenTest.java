/*
 * Robolectric tests of the item screen RSSClassicContentActivity, reached from the feed list the
 * way FeedListTest opens it. Before each test the newest row is tapped, leaving the item screen's
 * intent as the list's next started activity. startItemScreen builds the screen from that intent
 * only when called, so a test can register package data first.
 */
package com.mivorio.dev231870.app269588;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ListView;
import android.widget.TextView;

import feedserver.FeedServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class ItemScreenTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private FeedServer server;
    private Rss38947 list;

    @Before
    public void openTheFirstItem() throws Exception {
        server = new FeedServer(new File("stubs/feedserver"), 8089);
        server.start();
        list = FeedListTest.openFeed(application).get();
        ListView rows = list.getListView();
        // Child 1 is the newest story, Third story, since child 0 is the header.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
    }

    @After
    public void stopFeedServer() {
        server.stop();
    }

    private RSSClassicContentActivity startItemScreen() {
        return Robolectric.buildActivity(RSSClassicContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static String shownTitle(WebViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side one pager width apart, so the shown page is the child whose
            // left edge is the current index times that width; null if none is laid out there.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return ((TextView) page.findViewById(R.id.title)).getText().toString();
            }
        }
        return null;
    }

    /** The options menu as the action bar shows it. */
    private static Menu actionBarMenu(View view) {
        // Searches the view tree depth first and returns the menu of the first ActionMenuView
        // found, or null when there is none.
        if (view instanceof ActionMenuView) {
            return ((ActionMenuView) view).getMenu();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Menu menu = actionBarMenu(((ViewGroup) view).getChildAt(i));
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    @Test
    public void showsTheTappedItemAndSwipesToTheNext() {
        RSSClassicContentActivity item = startItemScreen();
        WebViewPager pager = (WebViewPager) item.findViewById(R.id.pager);
        assertEquals("Third story", shownTitle(pager));
        View page = pager.getChildAt(0);
        assertEquals("2026-12-15 09:30:00.000", ((TextView) page.findViewById(R.id.date)).getText().toString());
        ExtendedWebView content = (ExtendedWebView) page.findViewById(R.id.content);
        // The web view was loaded with the item's full HTML content, not its description.
        assertEquals("<h1>Third story</h1><p>All of the newest story.</p>",
                shadowOf(content).getLastLoadDataWithBaseURL().data);

        // Dragging 400 pixels left moves to the next page; idling lets the settle finish before
        // the current item is read.
        pager.beginFakeDrag();
        pager.fakeDragBy(-400);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Second story", shownTitle(pager));
    }

    @Test
    public void sharesTheItemsLinkWithAChosenApp() {
        ResolveInfo notes = new ResolveInfo();
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "org.example.notes";
        notes.activityInfo.name = "org.example.notes.NewNote";
        notes.activityInfo.applicationInfo = application.getApplicationInfo();
        // One activity answers text/plain sends, so the share submenu gets exactly one entry.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), notes);
        RSSClassicContentActivity item = startItemScreen();

        // Idling lets the action bar build its menu before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = actionBarMenu(item.getWindow().getDecorView());
        // Performing the share item prepares its submenu from the chooser model.
        assertTrue(menu.performIdentifierAction(R.id.share, 0));
        MenuItem share = menu.findItem(R.id.share);
        assertEquals(1, share.getSubMenu().size());
        // Id 0 is the first app in the model.
        share.getSubMenu().performIdentifierAction(0, 0);

        Intent sent = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.notes.NewNote", sent.getComponent().getClassName());
        // The shared text is the item's link alone.
        assertEquals("http://localhost:8089/stories/3.html", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upReturnsToTheList() {
        RSSClassicContentActivity item = startItemScreen();
        shadowOf(item).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(item).getNextStartedActivity();
        assertEquals(Rss38947.class.getName(), up.getComponent().getClassName());
        // Up starts the list with HomeAsUp set and finishes the item screen.
        assertTrue(up.getBooleanExtra("HomeAsUp", false));
        assertTrue(item.isFinishing());
    }
}
