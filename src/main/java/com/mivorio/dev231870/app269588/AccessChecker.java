/*
 * Works out once whether home-as-up navigation applies and caches it, so later calls ignore their
 * arguments.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.support.v4.app.NavUtils;

public final class AccessChecker {
    private boolean checked;
    private boolean homeAsUp;

    public final boolean shouldUseHomeAsUp(Activity activity, String mode) {
        if (!this.checked) {
            // A null mode also counts as direct, since only "none" fails this test.
            boolean direct = !"none".equals(mode);
            this.homeAsUp = direct || NavUtils.getParentActivityName(activity) != null;
            this.checked = true;
        }
        return this.homeAsUp;
    }
}
