/*
 * Holds one shared EmptyMarkerB, created when this class is first initialised.
 */
package com.mivorio.dev231870.app269588;

final class EmptyMarkerBHolder {
    public static final EmptyMarkerB instance = new EmptyMarkerB((byte) 0);
}
