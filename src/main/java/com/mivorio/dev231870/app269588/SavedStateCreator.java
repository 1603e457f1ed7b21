/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel and makes typed arrays of
 * it for the framework.
 */
package com.mivorio.dev231870.app269588;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    SavedStateCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The zero byte only picks the SavedState constructor that reads from the parcel.
        return new SlidingPanel.SavedState(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
