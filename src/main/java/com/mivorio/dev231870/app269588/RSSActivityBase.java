/*
 * Base for a feed screen. onCreate queries the channel's stored items into feedCursor and binds
 * them through a FeedAdapter when the subclass has a list. It registers a receiver for the
 * service's start and end broadcasts and, on first creation, starts RssService. The receiver maps
 * those broadcasts onto beginRefresh, endRefresh and a re-query that swaps the adapter's cursor.
 * The channel id, derived from the feed URL, ties the stored rows, the service request and the
 * content activity together.
 */
package com.mivorio.dev231870.app269588;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * A feed's list of stored items, refreshed through RssService; subclasses supply the views and
 * settings through the hooks below.
 */
public abstract class RSSActivityBase extends SherlockFragmentActivity {
    static final String FEED_STARTING = "com.mivorio.dev231870.app269588.intent.action.FEED_STARTING";
    static final String FEED_PROCESSED = "com.mivorio.dev231870.app269588.intent.action.FEED_PROCESSED";

    // the stored items of this feed's channel, newest first
    protected Cursor feedCursor;

    // turns the service's broadcasts for this feed into beginRefresh and endRefresh
    private final BroadcastReceiver feedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for another feed, or with no URL extra, are ignored.
            if (!getFeedUrl().equals(intent.getStringExtra("URL"))) {
                return;
            }
            if (FEED_STARTING.equals(intent.getAction())) {
                beginRefresh();
            } else {
                // The filter admits only the two actions, so this branch is FEED_PROCESSED.
                endRefresh();
                showItems();
            }
        }
    };

    protected abstract ContentState getContentState();

    protected abstract void setAdapter(FeedAdapter adapter);

    protected abstract String getFeedUrl();

    protected abstract boolean isImagesEnabled();

    protected abstract boolean isVideosEnabled();

    protected abstract int getRowLayout();

    protected abstract ListView getListView();

    protected abstract FeedAdapter getAdapter();

    protected abstract void beginRefresh();

    protected abstract void endRefresh();

    protected abstract Class getContentActivityClass();

    protected abstract boolean isListAvailable();

    protected abstract Intent createHomeIntent();

    /** One stable channel id per feed URL. */
    static long getChannelId(String feedUrl) {
        // Masking keeps the hash's 32 bits as a non-negative long: a hash of -1 gives 4294967295,
        // so no channel id is ever negative.
        return feedUrl.hashCode() & 0xffffffffL;
    }

    /** A channel's stored items, newest first. */
    static Cursor queryItems(ContentResolver resolver, long channelId) {
        // Newest first holds while pub_date values are in DateFormatter's stored form, because the
        // sort compares text.
        return resolver.query(ItemColumns.CONTENT_URI, null, ItemColumns.CHANNEL_ID + "=?",
                new String[] {String.valueOf(channelId)}, ItemColumns.PUB_DATE + " DESC");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isListAvailable());
        feedCursor = queryItems(getContentResolver(), getChannelId(getFeedUrl()));
        // A subclass with no list view gets no adapter, though the cursor is still kept.
        if (getListView() != null) {
            setAdapter(new FeedAdapter(this, getRowLayout(), feedCursor));
        }
        IntentFilter filter = new IntentFilter(FEED_STARTING);
        filter.addAction(FEED_PROCESSED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registered here and removed in onDestroy, so broadcasts arrive while the screen is
        // paused too.
        registerReceiver(feedReceiver, filter);
        // Only the first creation refreshes; a recreated activity, such as after rotation, shows
        // what is already stored.
        if (savedInstanceState == null) {
            setRefreshing(true);
        }
    }

    /** true starts a refresh of the feed; false ends the refreshing state. */
    protected void setRefreshing(boolean refreshing) {
        // false sends nothing to the service and only calls endRefresh.
        if (!refreshing) {
            endRefresh();
            return;
        }
        Intent intent = new Intent(this, RssService.class);
        intent.putExtra("CHANNEL_ID", getChannelId(getFeedUrl()));
        intent.putExtra("URL", getFeedUrl());
        // Media is parsed when either images or videos are enabled.
        intent.putExtra("MEDIA_SUPPORT", isImagesEnabled() || isVideosEnabled());
        startService(intent);
    }

    // shows the items stored now
    private void showItems() {
        FeedAdapter adapter = getAdapter();
        if (adapter != null) {
            // A fresh query replaces the cursor, and changeCursor closes the previous one, so
            // onDestroy closes only the latest.
            feedCursor = queryItems(getContentResolver(), getChannelId(getFeedUrl()));
            adapter.changeCursor(feedCursor);
        }
    }

    /** Opens the item at the cursor row in the content activity, as the content state says. */
    protected void displayContent(int row) {
        switch (getContentState()) {
            case SHOW_RSS_CONTENT:
                Intent intent = new Intent(this, getContentActivityClass());
                intent.putExtra("CHANNEL_ID", getChannelId(getFeedUrl()));
                // ROW is a position in this newest-first order. The content activity re-queries in
                // the same order, so it finds the same item unless rows changed in between.
                intent.putExtra("ROW", row);
                intent.putExtra("HOME_INTENT", createHomeIntent());
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            setRefreshing(true);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // to the parent the manifest names, closing what stands above it
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(upIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FallbackManager resumes after super.onResume and pauses before super.onPause, so it is
        // active only while the activity is.
        FallbackManager.resumeAll(this);
    }

    @Override
    protected void onPause() {
        FallbackManager.pauseAll(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        FallbackManager.destroyAll(this);
        unregisterReceiver(feedReceiver);
        if (feedCursor != null) {
            feedCursor.close();
        }
        super.onDestroy();
    }
}
