/*
 * Carries the outcome of the relevant info fetch to its subscribers as a value that is set once in
 * a constructor and only read afterwards.
 */
package com.valrarel.nwallcoat.events;

import com.valrarel.nwallcoat.model.releventinfo.RelevantInfoMain;

/**
 * Result of the relevant info fetch; the figures are present only on success.
 */
public class ReleventInfoEvent {
    private boolean isSuccess;
    private String message;
    private RelevantInfoMain relevantInfoMain;

    /**
     * This form leaves relevantInfoMain null, so callers must check isSuccess before reading the
     * figures.
     */
    public ReleventInfoEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public ReleventInfoEvent(boolean isSuccess, String message, RelevantInfoMain relevantInfoMain) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.relevantInfoMain = relevantInfoMain;
    }

    public RelevantInfoMain getRelevantInfoMain() {
        return relevantInfoMain;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
