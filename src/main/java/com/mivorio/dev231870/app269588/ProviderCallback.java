/*
 * Condition that holds only while the share provider has an Availability set and it reports
 * available; if none is set, the condition is not met.
 */
package com.mivorio.dev231870.app269588;

final class ProviderCallback implements Condition {
    final ShareActionProvider provider;

    private ProviderCallback(ShareActionProvider provider) {
        this.provider = provider;
    }

    /**
     * The byte argument is unused and only gives this constructor its own signature.
     */
    ProviderCallback(ShareActionProvider provider, byte ignored) {
        this(provider);
    }

    @Override
    public final boolean isSatisfied() {
        Availability availability = this.provider.availability;
        if (availability != null) {
            return availability.isAvailable();
        }
        return false;
    }
}
