package com.mivorio.dev231870.app269588;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState
extends View.BaseSavedState {
    /**
     * Parcelable requires this CREATOR to rebuild the state from a Parcel.
     */
    public static final Parcelable.Creator<SlidingPanel$SavedState> CREATOR = new SavedStateCreator();

    int savedOpenState;

    private SlidingPanel$SavedState(Parcel parcel) {
        super(parcel);
        // Must read in writeToParcel's order: base view state first, then the open-state int.
        savedOpenState = parcel.readInt();
    }

    SlidingPanel$SavedState(Parcel parcel, byte b) {
        this(parcel);
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        super.writeToParcel(out, i);
        out.writeInt(savedOpenState);
    }
}
