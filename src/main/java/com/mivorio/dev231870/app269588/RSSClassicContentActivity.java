/*
 * Re-queries the channel's items in the list's order and hands the cursor to a pager that opens at
 * ROW; each page is an ItemFragment built from one row. Each page change, and the menu's creation,
 * points the share provider at the current row's link. Up returns through the HOME_INTENT the list
 * supplied, and onDestroy closes the cursor the pager reads.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through a feed's stored items, in the list's order, starting at the row it is given, and
 * shares the current item's link.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
    private Cursor cursor;
    private WebViewPager pager;
    private ShareActionProvider shareProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Channel ids are never negative, so a missing CHANNEL_ID (-1) matches no rows and the
        // pager is empty.
        cursor = RSSActivityBase.queryItems(getContentResolver(), getIntent().getLongExtra("CHANNEL_ID", -1L));
        pager = (WebViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ItemPagerAdapter(this, getSupportFragmentManager(), cursor));
        // A missing ROW opens the first item.
        pager.setCurrentItem(getIntent().getIntExtra("ROW", 0));
        // The listener is set after setCurrentItem, so the starting page fires no selection;
        // onCreateOptionsMenu sets the first share intent instead.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateShareIntent();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.rss_content_menu, menu);
        shareProvider = (ShareActionProvider) menu.findItem(R.id.share).getActionProvider();
        // The menu may be built after onCreate, so the share intent is set as soon as the provider
        // exists.
        updateShareIntent();
        return super.onCreateOptionsMenu(menu);
    }

    // shares the link of the item on show
    private void updateShareIntent() {
        // moveToPosition fails on an empty cursor or on a page past its end, and then the share
        // intent stays as it was.
        if (shareProvider != null && cursor.moveToPosition(pager.getCurrentItem())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.LINK)));
            shareProvider.setShareIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // back to the list through the intent it gave for Up
            Intent homeIntent = getIntent().getParcelableExtra("HOME_INTENT");
            // With no home intent the activity just finishes, back to whatever lies beneath it.
            if (homeIntent != null) {
                startActivity(homeIntent);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The pager's adapter reads this cursor, so it stays open until the activity is gone.
        cursor.close();
        super.onDestroy();
    }

    static final class ItemPagerAdapter extends CursorPagerAdapter {
        ItemPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor) {
            super(context, fragmentManager, cursor);
        }

        @Override
        public Fragment createFragment(Cursor cursor) {
            String content = cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.CONTENT));
            Bundle args = new Bundle();
            args.putString(ItemColumns.TITLE, cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.TITLE)));
            args.putString(ItemColumns.PUB_DATE, cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.PUB_DATE)));
            // A null or empty content falls back to the description, e.g. for feeds that carry
            // only a summary.
            args.putString(ItemColumns.CONTENT, content == null || content.equals("")
                    ? cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.DESCRIPTION)) : content);
            ItemFragment fragment = new ItemFragment();
            // Arguments, unlike constructor fields, are restored when the system recreates the
            // fragment.
            fragment.setArguments(args);
            return fragment;
        }
    }

    /** One item: its title, its date and its content as HTML. */
    public static final class ItemFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // With a null base URL, relative links and images in the content have no feed address
            // to resolve against.
            View page = inflater.inflate(R.layout.rss_content_page, container, false);
            ((TextView) page.findViewById(R.id.title)).setText(getArguments().getString(ItemColumns.TITLE));
            ((TextView) page.findViewById(R.id.date)).setText(getArguments().getString(ItemColumns.PUB_DATE));
            ((ExtendedWebView) page.findViewById(R.id.content)).loadDataWithBaseURL(null,
                    getArguments().getString(ItemColumns.CONTENT), "text/html", "utf-8", null);
            return page;
        }
    }
}
