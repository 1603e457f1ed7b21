/*
 * Backs a ViewPager of fragments with database rows: each page is one cursor row, built by the
 * subclass's createFragment with the cursor moved to that row. The adapter records which row id
 * each live page object came from. getItemPosition then looks that id up in positionMap to tell
 * the pager where the page now belongs, or that it must be recreated. A null cursor makes the
 * adapter empty.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
    protected Context context;
    /**
     * Maps row id to page position. While it is null, getItemPosition reports every page as
     * POSITION_NONE.
     */
    protected SparseIntArray positionMap;
    /**
     * Maps page object to row id; instantiateItem fills it and destroyItem empties it.
     */
    protected HashMap itemIds;
    protected Cursor cursor;
    /**
     * False when the adapter was built with a null cursor; every accessor then behaves as if there
     * were no rows.
     */
    protected boolean dataValid;
    protected int idColumnIndex;

    public CursorPagerAdapter(final Context context, final FragmentManager fragmentManager, final Cursor cursor) {
        super(fragmentManager);
        this.itemIds = new HashMap();
        final boolean valid = cursor != null;
        this.cursor = cursor;
        this.dataValid = valid;
        this.context = context;
        int idColumnIndex = -1;
        if (valid) {
            // A cursor without an _id column fails here with IllegalArgumentException.
            idColumnIndex = cursor.getColumnIndexOrThrow("_id");
        }
        this.idColumnIndex = idColumnIndex;
    }

    public abstract Fragment createFragment(final Cursor cursor);

    @Override
    public void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
        // The id entry is dropped before the page is destroyed, so the map holds only live pages.
        this.itemIds.remove(object);
        super.destroyItem(viewGroup, position, object);
    }

    @Override
    public int getCount() {
        if (this.dataValid) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public Fragment getItem(final int position) {
        if (this.dataValid) {
            // The cursor is shared, so its position must be set before createFragment reads from
            // it.
            this.cursor.moveToPosition(position);
            return this.createFragment(this.cursor);
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {
        if (this.dataValid && this.cursor.moveToPosition(position)) {
            // FragmentPagerAdapter tags fragments by this id, so a row keeps its fragment when it
            // changes position. Rows the cursor can't reach fall back to the superclass id, which
            // is the position itself.
            return this.cursor.getInt(this.idColumnIndex);
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(final Object object) {
        final Integer itemId = (Integer)this.itemIds.get(object);
        if (itemId != null && this.positionMap != null) {
            // A page with no recorded id or no mapping is dropped and recreated.
            return this.positionMap.get(itemId.intValue(), POSITION_NONE);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int position) {
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!this.cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        final int itemId = this.cursor.getInt(this.idColumnIndex);
        // The superclass reuses a fragment already attached under this position's item id, and
        // calls getItem only when there is none.
        final Object item = super.instantiateItem(viewGroup, position);
        this.itemIds.put(item, itemId);
        return item;
    }
}
