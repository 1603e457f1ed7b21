/*
 * A parcelable audio entry that carries no fields.
 */
package com.mivorio.dev231870.app269588;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio entry with no state of its own; AudioItemCreator rebuilds it from a parcel.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem(final byte b) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parcel holds no data for this item and CREATOR has nothing to read
     * back.
     */
    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
    }
}
