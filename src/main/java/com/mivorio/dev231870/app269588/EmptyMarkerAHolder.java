/*
 * Holds one shared EmptyMarkerA, created when this class is first initialised.
 */
package com.mivorio.dev231870.app269588;

final class EmptyMarkerAHolder {
    public static final EmptyMarkerA instance = new EmptyMarkerA((byte) 0);
}
