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
        // Duration 0 is Toast.LENGTH_SHORT, so the message shows briefly.
        Toast.makeText(this.service, this.message, 0).show();
    }
}
