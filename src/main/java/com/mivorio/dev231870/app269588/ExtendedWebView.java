/*
 * Wraps WebView's horizontal scroll check under its own name, so WebViewPager can ask whether a
 * page's content still scrolls sideways before it turns the page.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells WebViewPager whether its content can still scroll sideways.
 */
public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True while the content can scroll further in the direction's sign: negative to the left,
     * positive to the right.
     */
    public boolean canScrollContent(int direction) {
        // Only the sign of direction counts.
        return canScrollHorizontally(direction);
    }
}
