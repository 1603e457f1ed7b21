/*
 * Reports whether something can be used right now; ProviderCallback reads one from its provider.
 */
package com.mivorio.dev231870.app269588;

public interface Availability {
    boolean isAvailable();
}
