/*
 * Lets each detected format append its handlers to one shared list; the flags pass straight
 * through to addHandlers.
 */
package com.mivorio.dev231870.app269588;

import java.util.List;

/**
 * Collects the handlers of each detected feed format into the one list the parser runs.
 */
public final class ParserRegistry {
    final void addCreators(final List list, final FeedParser parser, final boolean mediaSupport, final boolean youTube, final boolean flag) {
        parser.addHandlers(list, mediaSupport, youTube, flag);
    }
}
