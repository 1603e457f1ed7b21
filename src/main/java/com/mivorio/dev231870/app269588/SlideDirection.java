package com.mivorio.dev231870.app269588;

/**
 * Specifies in which direction a slide may occur.
 */
public enum SlideDirection {
    /**
     * NONE means no slide, as opposed to the two actual directions.
     */
    NONE,
    DOWN,
    UP
}
