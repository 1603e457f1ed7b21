/*
 * Five choices for when an action runs: around showing, on close, or on close or failure.
 */
package com.mivorio.dev231870.app269588;

public enum ShowTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
