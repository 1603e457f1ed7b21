/*
 * Enumerates four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev231870.app269588;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
