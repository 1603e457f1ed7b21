/*
 * Starts an ACTION_VIEW activity for the parsed url from the given context, letting the system
 * pick the handling app.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web site's address in the browser.
 */
public final class WebsiteLauncher {
    public static void launch(final Context context, final String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
