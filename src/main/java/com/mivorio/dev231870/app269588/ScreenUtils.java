package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
	/**
	 * Inclusive limit in raw pixels: a height of 500 is small, 501 is not.
	 */
	private static final int SCREEN_HEIGHT_SMALL_MAX = 500;
	public static boolean isSmallScreen(final Context context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();

		//Retrieve the device display metrics from the Activity if possible, otherwise from the resources
		if (context != null) {
			// Only an Activity gives access to its display through the window manager.
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			}
			else {
				Resources resources = context.getResources();

				if (resources != null) {
					displayMetrics = resources.getDisplayMetrics();
				}
			}
		}

		// A null context always yields false.
		boolean ret = false;

		//The screen is considered "small" solely based on the screen height
		if (context != null && displayMetrics != null) {
			ret = (displayMetrics.heightPixels <= SCREEN_HEIGHT_SMALL_MAX);
		}

		return ret;
	}
}
