/*
 * Contract for anything that returns an array of class names for a given Context.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(final Context context);
}
