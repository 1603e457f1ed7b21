/*
 * Wraps a ListView in a FrameLayout and watches every touch before passing it on. A pull starts
 * when a touch is at the list's top, and the header text tracks whether the drag has passed the
 * threshold. A release past it calls the listener once and holds the refreshing state until
 * onRefreshComplete.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with one header row that shows the pull and refreshing states. Pulling the list down
 * from its top past a threshold and letting go triggers the refresh listener.
 */
public class PullToRefreshListView extends FrameLayout {
    private final ListView listView;
    private final TextView header;
    private final float threshold;
    private TriggerCallback listener;
    private boolean refreshing = false;
    // where a pull from the top began, or -1 when none is under way
    private float pullStartY = -1;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels: at density 2.0 a pull must pass 120 px.
        threshold = 60 * getResources().getDisplayMetrics().density;
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(0, padding, 0, padding);
        header.setText(R.string.pull_to_refresh);
        listView = new ListView(context);
        // The header is not selectable and counts as position 0, so list item positions start at
        // 1.
        listView.addHeaderView(header, null, false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setOnRefreshListener(TriggerCallback listener) {
        this.listener = listener;
    }

    public void setRefreshing() {
        refreshing = true;
        header.setText(R.string.refreshing);
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setText(R.string.pull_to_refresh);
    }

    /**
     * An empty list, or one whose first row is fully shown, counts as at the top.
     */
    private boolean isAtTop() {
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0);
    }

    /** Watches the touches on their way to the list, which still scrolls as usual. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = isAtTop() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that reaches the top while moving starts the pull there, so only the
                // distance after reaching the top counts.
                if (pullStartY < 0 && isAtTop()) {
                    pullStartY = event.getY();
                }
                if (!refreshing && pullStartY >= 0) {
                    // E.g. at a threshold of 120 px, a drag from y 200 to 330 has gone 130 px and
                    // shows release to refresh.
                    header.setText(event.getY() - pullStartY > threshold ? R.string.release_to_refresh : R.string.pull_to_refresh);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never triggers, however far it was pulled.
                boolean pulled = event.getActionMasked() == MotionEvent.ACTION_UP
                        && pullStartY >= 0 && event.getY() - pullStartY > threshold;
                pullStartY = -1;
                // While refreshing, a release neither retriggers nor resets the header;
                // onRefreshComplete must end the state first.
                if (!refreshing) {
                    if (pulled && listener != null) {
                        // The state is set before the listener runs, so a listener that finishes
                        // at once can still end it with onRefreshComplete.
                        setRefreshing();
                        listener.onTrigger();
                    } else {
                        header.setText(R.string.pull_to_refresh);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
