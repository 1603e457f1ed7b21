/*
 * Parcelable creator for AudioItem that reads nothing from the parcel, so each item it creates is
 * freshly constructed whatever the parcel holds.
 */
package com.mivorio.dev231870.app269588;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
