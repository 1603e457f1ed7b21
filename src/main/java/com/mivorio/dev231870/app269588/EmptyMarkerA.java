/*
 * Stateless class, constructed only through its package-private byte constructor.
 */
package com.mivorio.dev231870.app269588;

public final class EmptyMarkerA {
    private EmptyMarkerA() {}

    EmptyMarkerA(final byte b) {
        this();
    }
}
