package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Implementation of ViewPager that delegates horizontal scrolling to child View.
 * Useful if one (or more) of the child views is a WebView.
 * 
 * @see ExtendedWebView
 *
 */
public class WebViewPager extends ViewPager {
    public WebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // check if we're testing a web view
        if (v instanceof ExtendedWebView) {
            // ViewPager passes the drag delta and content scrolls the opposite way, hence -dx.
            // True leaves the swipe to the web view instead of paging.
            return ((ExtendedWebView)v).canScrollContent(-dx);
        } else {
            // Let the ViewPager handle testing.
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
