/*
 * Wraps a stream so that skip keeps going until n bytes are passed or the stream ends, instead of
 * stopping at the first short skip.
 */
package com.mivorio.dev231870.app269588;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FullySkippingInputStream extends FilterInputStream {
    public FullySkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long amt = this.in.skip(n - skipped);
            // When the stream skips nothing, read one byte to detect end of stream
            if (amt == 0) {
                // A result of -1 means end of stream, so the count returned can be less than n; an
                // n of zero or less returns 0 at once.
                if (read() < 0) {
                    break;
                }
                amt = 1;
            }
            skipped += amt;
        }
        return skipped;
    }
}
