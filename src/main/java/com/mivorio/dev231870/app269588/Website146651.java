/*
 * Reads this item's web view content from the string resources and passes it to WebsiteLauncher,
 * unless it is null or empty.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;

public class Website146651 {
    public void runIntent(Context context) {
        String strWebViewContent = context.getApplicationContext().
                 getResources().getString(R.string.Website146651_webview_content);
        if ((strWebViewContent != null) && (!strWebViewContent.equals(""))) {
            WebsiteLauncher.launch(context, strWebViewContent);
        }
    }
}
