/*
 * Marks this text view as focused at all times, which lets a single line scroll sideways as a
 * marquee would; focus loss events do not reach TextView.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * a horizontally scrolling TextView that is always in focus
 */
public class ScrollingTextView extends TextView {

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView scrolls its text only while it reports focus, so returning true keeps the scrolling
     * going.
     */
    @Override
    public boolean isFocused() {
        // this allows horizontal scrolling in a TextView
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // Loss of focus is swallowed, so scrolling is not stopped when another view takes focus.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }

}
