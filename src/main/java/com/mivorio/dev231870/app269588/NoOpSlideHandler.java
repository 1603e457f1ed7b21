/*
 * An AdNetwork subclass that does nothing: it reports itself disabled, gives layout resource ID 0,
 * and both its prepare and show steps return false.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlideHandler extends AdNetwork {
	@Override
	protected final int getLayoutResId() { return 0; }

	@Override
	protected final boolean isEnabled() { return false; }

	@Override
	protected final boolean prepareView(Activity adActivity, View view) { return false; }

	/**
	 * Returns false for every slide direction and leaves adLayout untouched.
	 */
	@Override
	public final boolean show(Activity adActivity, ViewGroup adLayout, SlideDirection slideDirection) { return false;	}
}
