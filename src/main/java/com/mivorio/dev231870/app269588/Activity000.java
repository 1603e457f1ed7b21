/*
 * Lists the app's sections from two string arrays that share indices: names for display and class
 * names for launching. ArrayAdapter fills each row's text, and an ImageLoader fills its icon by
 * position. A tap passes the class name and name at that position to ActivityLauncher, and
 * onDestroy has the loader recycle its typed array.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The start screen: the app's sections with their names and icons; a tap opens one.
 */
public class Activity000 extends SherlockActivity implements ClassNamesProvider, AdapterView.OnItemClickListener {
    private ImageLoader imageLoader;
    /**
     * names[i] and classNames[i] describe the same section, so both arrays must have the same
     * length and order.
     */
    private String[] names;
    private String[] classNames;

    @Override
    public String[] getClassNamesArray(final Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_000);
        names = getResources().getStringArray(R.array.activity_000_names);
        classNames = getClassNamesArray(this);
        imageLoader = new ImageLoader(new LruImageCache(this), this);
        ListView sections = (ListView) findViewById(R.id.sections);
        sections.setAdapter(new SectionAdapter());
        sections.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header rows, so position indexes both arrays directly.
        ActivityLauncher.startActivityByName(this, classNames[position], names[position]);
    }

    @Override
    protected void onDestroy() {
        imageLoader.recycleTypedArray();
        super.onDestroy();
    }

    // one row per section: its name, and its icon loaded through the image loader
    private final class SectionAdapter extends ArrayAdapter<String> {
        SectionAdapter() {
            super(Activity000.this, R.layout.activity_000_row, R.id.name, names);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            ImageView icon = (ImageView) row.findViewById(R.id.icon);
            // Rows are recycled, so the old icon is cleared and the row is tagged with the
            // position it now shows before the new load starts.
            icon.setImageDrawable(null);
            icon.setTag(position);
            imageLoader.loadDrawable(position, new WeakDrawableTarget(icon, position));
            return row;
        }
    }
}
