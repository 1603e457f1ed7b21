package com.mivorio.dev231870.app269588;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;

/**
 * Activity listing the items of an RSS feed.
 */
public class Rss38947 extends RSSActivityBase implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Static, so every instance of this activity shares one checker; isListAvailable always asks
	 * it about "list".
	 */
	private static AccessChecker listHelper = new AccessChecker();

    // the fields for the ui
    private PullToRefreshListView pullRefreshList;

    // should RSS Images be enabled?
    private boolean imagesEnabled = false;

    // should RSS videos be enabled?
    private boolean videosEnabled = false;

    // content state
    ContentState contentState = ContentState.SHOW_RSS_CONTENT;

    // the saved list state, restored in onResume
    private Parcelable listState = null;

    // the current header count (for position calculation)
    private int headerCount = 0;

    // the card style for this list
    private int cardStyle = 0;

    @Override
    protected final ContentState getContentState() {
        return contentState;
    }

    @Override
    protected final void setAdapter(FeedAdapter adapter) {

        if (pullRefreshList != null) {
            // get the list view, if it exists otherwise, just return
            ListView listView = pullRefreshList.getRefreshableView();
            if (listView != null) {
                // Set adapter to list view
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected final String getFeedUrl() {
        // return the feed url
        return getString(R.string.Rss38947_rss_feed_url);
    }

    @Override
    protected final boolean isImagesEnabled() {
        // return whether images are enabled
        return imagesEnabled;
    }

    @Override
    protected final boolean isVideosEnabled() {
        // return whether videos are enabled
        return videosEnabled;
    }

    /**
     * Picks one of four row layouts: media rows when images or videos are on, card rows when
     * cardStyle is 1; any other cardStyle uses plain rows.
     */
    @Override
    protected final int getRowLayout() {
        // if images or videos are enabled return the special layout, otherwise return the regular one
        if (imagesEnabled || videosEnabled) {
            // return the different layouts depending on the card style
            if (cardStyle == 1)
                return R.layout.rss_media_entry_row_card;
            else
                return R.layout.rss_media_entry_row;
        } else {
            // return the different layouts depending on the card style
            if (cardStyle == 1)
                return R.layout.rss_entry_row_card;
            else
                return R.layout.rss_entry_row;
        }
    }

    @Override
    protected final ListView getListView() {
        return pullRefreshList != null ? pullRefreshList.getRefreshableView() : null;
    }

    /**
     * The cast requires the ListView to hold a HeaderViewListAdapter, as it does once header or
     * footer views are attached; a bare FeedAdapter would throw ClassCastException.
     */
    @Override
    protected final FeedAdapter getAdapter() {
        if (pullRefreshList != null) {
            // get the list view, if it exists, otherwise just return
            ListView listView = pullRefreshList.getRefreshableView();
            if (listView != null) {
          		// return the adapter wrapped by the header view adapter
        		return (FeedAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
            }
        }
		return null;
    }

    @Override
    protected final void beginRefresh() {
        if (pullRefreshList != null) {
            pullRefreshList.setRefreshing();
        }
    }

    @Override
    protected final void endRefresh() {
        if (pullRefreshList != null) {
            pullRefreshList.onRefreshComplete();
        }
    }

    @Override
    protected final Class getContentActivityClass() {
        return RSSClassicContentActivity.class;
    }

    @Override
    protected final boolean isListAvailable() {
        return listHelper.shouldUseHomeAsUp(this, "list");
    }

    /**
     * CLEAR_TOP reuses a running instance of this activity and closes those above it; the HomeAsUp
     * extra goes to the receiving side.
     */
    @Override
    protected final Intent createHomeIntent() {
        Intent intent = new Intent(this, Rss38947.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HomeAsUp", true);
        return intent;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are found and set up before super.onCreate, so any of the hooks above called from
        // there already see pullRefreshList; before this they return null.
        setContentView(R.layout.rss_list_rss38947);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // headerCount goes from 0 to -1, so list position 1 maps to cursor row 0 and position 0
        // maps to -1.
        headerCount--;
        if (pullRefreshList != null) {
            // set the listener to respond to refresh events
            pullRefreshList.setOnRefreshListener(new RefreshListener(this));
            // get the list view, if it exists otherwise, just return
            ListView listView = pullRefreshList.getRefreshableView();
            if (listView != null) {
                // no footer dividers for now
                listView.setFooterDividersEnabled(false);
                // define the divider for the list view
                if (cardStyle == 0) {
                    //noinspection deprecation
                    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.list_divider_color)));
                    // Divider height is in pixels, 2 px regardless of screen density.
                    listView.setDividerHeight(2);
                }
                else if (cardStyle == 1) {
                    listView.setDivider(null);
                    listView.setDividerHeight(0);
                }
                // set long press handler
                listView.setOnItemLongClickListener(this);
                // set item click listener
                listView.setOnItemClickListener(this);
            }
        }
        // finish the creation
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.rss_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    public void onItemClick(AdapterView parent, View v, int position, long id) {

        // displayContent receives the cursor row, so a tap at list position 3 opens row 2.
        displayContent(position + headerCount);

    }

    // give the user the option to share the link
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {

        position += headerCount;

        // A negative row is the list position before the first cursor row; long presses there are
        // consumed without sharing anything.
        if (position >= 0) {
            Cursor cursor = feedCursor;
            cursor.moveToPosition(position);
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String link = cursor.getString(cursor
                    .getColumnIndexOrThrow("link"));
            // A non-empty link is followed by ": " in the shared text; an empty link is shared as
            // empty text. getColumnIndexOrThrow throws if the cursor lacks a "link" column.
            if (!link.equals(""))
                link += ": ";
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);

            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
        }
        // Returning true consumes the long press so onItemClick does not also fire for it.
        return true;
    }

    /**
     * Android calls this only with a non-null bundle, after onStart; the state waits in listState
     * until onResume applies it.
     */
    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// get the list state
		listState = savedInstanceState.getParcelable("listState");

		super.onRestoreInstanceState(savedInstanceState);
	}

    @Override
	protected void onResume() {
		// restore the list state if it is set
		if (listState != null) {
			// restore the scroll position
            if (pullRefreshList != null) {
    			pullRefreshList.getRefreshableView().onRestoreInstanceState(listState);
            }
			// Cleared after one use so later resumes keep the current scroll position; it is also
			// dropped when pullRefreshList is missing.
			listState = null;
		}

		super.onResume();
	}

    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// save the list state
        if (pullRefreshList != null) {
    		listState = pullRefreshList.getRefreshableView().onSaveInstanceState();
        }

		// When pullRefreshList is missing, the previous listState, possibly null, is saved
		// instead.
		outState.putParcelable("listState", listState);

	}


}
