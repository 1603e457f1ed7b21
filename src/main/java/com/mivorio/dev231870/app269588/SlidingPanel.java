/*
 * A LinearLayout that reads an animation duration from XML, defaulting to 300 ms, and loads a fade
 * animation for showing or hiding the panel. Open or closed is tracked in a flag, and SavedState
 * carries it as an int through a Parcel.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

// a linear layout panel with a fade animation
public class SlidingPanel extends LinearLayout {

    // animation time
	private int animationDuration = 300;

    // is panel open?
    private boolean opened = false;

    // fade animation
	private Animation fadeAnimation = null;

    // animation listener for the panel
    Animation.AnimationListener animationListener = new PanelAnimationListener(this);

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Reads the SlidingPanel styleable from the layout attributes; a missing animationDuration
		// keeps the 300 default.
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);

        // read the animation duration
		animationDuration = attributes.getInt(R.styleable.SlidingPanel_animationDuration, 300);
        // The TypedArray must be recycled once read and must not be used afterwards.
        attributes.recycle();
		
		// load the fade animation
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);

	}

    /**
     * Holds the open state as an int when the view state is saved through a Parcel.
     */
    static class SavedState
    extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        int savedOpenState;

        private SavedState(Parcel parcel) {
            super(parcel);
            // Must read the same fields, in the same order, that writeToParcel writes: the
            // superclass state first, then the int.
            savedOpenState = parcel.readInt();
        }

        /**
         * Delegates to the private constructor, so code outside this class, such as the creator,
         * can build instances.
         */
        SavedState(Parcel parcel, byte b) {
            this(parcel);
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            super.writeToParcel(out, i);
            out.writeInt(savedOpenState);
        }
    }
}
