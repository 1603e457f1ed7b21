/*
 * Blocks ChooserModel.chooseIntent, which returns null while this reports true.
 */
package com.mivorio.dev231870.app269588;

/**
 * While satisfied, ChooserModel hands out no intent for a chosen app.
 */
public interface Condition {
    boolean isSatisfied();
}
