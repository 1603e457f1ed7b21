/*
 * Runnable that shows its message as a short toast with the service as context; post it to a
 * thread with a looper.
 */
package com.mivorio.dev231870.app269588;

import android.widget.Toast;

final class MessagePoster implements Runnable {
    String message;
    final RssService service;

    public MessagePoster(RssService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
    }
}
