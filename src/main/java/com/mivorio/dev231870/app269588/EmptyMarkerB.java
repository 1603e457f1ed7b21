/*
 * Stateless class, constructed only through its package-private byte constructor.
 */
package com.mivorio.dev231870.app269588;

public final class EmptyMarkerB {
    private EmptyMarkerB() {}

    EmptyMarkerB(final byte b) {
        this();
    }
}
