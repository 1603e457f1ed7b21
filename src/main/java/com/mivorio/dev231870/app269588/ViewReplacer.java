package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Provides functionality for replacing a view in its parent layout.
 */
public final class ViewReplacer {
	/**
	 * Replaces an existing view in its parent layout with a new view with the specified layout resource ID.
	 *
	 * @param v View to replace.
	 * @param newLayoutId Layout resource ID of the new view.
	 * @return The new view constructed from the specified layout resource ID and added to the parent layout
	 * in place of the previous view; otherwise, null on error.
	 */
	public static View replaceView(View v, int newLayoutId) {
		// Stays null when v is null, no inflater is available or v has no parent; v is then left
		// in place.
		View newView = null;

		if (v != null) {
			LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (inflater != null) {
				ViewGroup parent = (ViewGroup) v.getParent();

				if (parent != null) {
					// Read the position before removing, since afterwards indexOfChild returns -1
					// for v.
					int indexOfView = parent.indexOfChild(v);
					parent.removeView(v);

					//Inflate with the parent for its layout params, but without attaching to it
					newView = inflater.inflate(newLayoutId, parent, false);

					//Add the new view back to the parent layout at the same position within the layout hierarchy
					parent.addView(newView, indexOfView);
				}
			}
		}

		return newView;
	}
}
