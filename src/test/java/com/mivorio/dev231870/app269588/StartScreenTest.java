/*
 * Robolectric tests of the launcher Activity000. Its list of ten sections fills in its icons from
 * a loader thread, so each test first polls until every row has a drawable. The tests then check
 * the row names and what tapping a row starts. Last, they check that an unknown section name
 * starts nothing and shows a toast naming the class it tried.
 */
package com.mivorio.dev231870.app269588;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class StartScreenTest {
    /** Starts the launcher and waits until the loader thread has delivered every icon. */
    static Activity000 startWithIcons() throws InterruptedException {
        Activity000 activity = Robolectric.buildActivity(Activity000.class).setup().get();
        ListView sections = (ListView) activity.findViewById(R.id.sections);
        // Polls at most 200 times with 10 ms sleeps (about 2 s) and returns even if the icons
        // never all arrive, so callers must assert the result themselves.
        for (int tries = 0; tries < 200 && !allIconsDrawn(sections); tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * A ListView has children only for the rows it has laid out, so this turns true only when all
     * ten rows fit on the tall screen at once. An empty list skips the loop and gives false, since
     * 0 is not 10.
     */
    static boolean allIconsDrawn(ListView sections) {
        for (int i = 0; i < sections.getChildCount(); i++) {
            // The first row whose icon has no drawable yet gives false, whatever the row count.
            if (((ImageView) sections.getChildAt(i).findViewById(R.id.icon)).getDrawable() == null) {
                return false;
            }
        }
        return sections.getChildCount() == 10;
    }

    @Test
    public void showsTheTenSectionsWithNamesAndIcons() throws Exception {
        ListView sections = (ListView) startWithIcons().findViewById(R.id.sections);
        assertTrue(allIconsDrawn(sections));
        assertEquals("RSS feed", ((TextView) sections.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Web site 146658", ((TextView) sections.getChildAt(9).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void tappingASectionOpensIt() throws Exception {
        Activity000 activity = startWithIcons();
        ListView sections = (ListView) activity.findViewById(R.id.sections);

        // The position argument picks the section; row 0 must start Rss38947, and the bit test
        // requires FLAG_ACTIVITY_CLEAR_TOP among the intent's flags.
        sections.performItemClick(sections.getChildAt(0), 0, 0);
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Rss38947.class.getName(), feed.getComponent().getClassName());
        assertTrue((feed.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // getNextStartedActivity removes the intent it returns, so this call sees only the intent
        // from the click on row 2, which opens a web address through ACTION_VIEW rather than a
        // class of the app.
        sections.performItemClick(sections.getChildAt(2), 2, 2);
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse("https://www.example.com/146648"), site.getData());
    }

    @Test
    public void anUnknownSectionStartsNothing() throws Exception {
        Activity000 activity = startWithIcons();
        // The bare name is prefixed with the app's package before lookup, as the expected toast
        // text shows; a class that is missing must start nothing.
        ActivityLauncher.startActivityByName(activity, "NoSuchSection", "missing");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Unknown class 'com.mivorio.dev231870.app269588.NoSuchSection' for 'missing' activity.",
                ShadowToast.getTextOfLatestToast());
    }
}
