/*
 * Filter stream whose skip loops until n bytes are skipped or the stream ends, instead of
 * returning after one partial skip of the wrapped stream.
 */
package com.mivorio.dev231870.app269588;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ProgressInputStream extends FilterInputStream {
    public ProgressInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long amt = this.in.skip(n - skipped);
            // When the stream skips nothing, read one byte to detect end of stream
            if (amt == 0) {
                // End of stream ends the loop early, so the result may fall short of n; a
                // non-positive n returns 0.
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
