/*
 * Chosen by RSSActivityBase.displayContent, whose only case opens the content activity.
 */
package com.mivorio.dev231870.app269588;

/**
 * What a feed list opens when one of its rows is tapped.
 */
public enum ContentState {
    SHOW_RSS_CONTENT
}
