/*
 * Immutable record of one state transition, pairing the EnStateEvent before the change with the
 * one after.
 */
package com.siemens.fsp.epos.ws.watches;

/**
 * Contains state change information.
 */
public class StateEvent {

    /** the old state. */
    private final EnStateEvent oldEvent;

    /** the new state. */
    private final EnStateEvent newEvent;

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public StateEvent(final EnStateEvent oldEvent, final EnStateEvent newEvent) {
        this.oldEvent = oldEvent;
        this.newEvent = newEvent;
    }

    public final EnStateEvent getOldState() {
        return oldEvent;
    }

    public final EnStateEvent getNewState() {
        return newEvent;
    }

}
