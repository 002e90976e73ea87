/*
 * Declares two boolean checks, isReady and isAllowed, for implementers to answer.
 */
package com.tg.virtualbox.activity;

public interface VBActivityCondition {
    boolean isReady();

    boolean isAllowed();
}
