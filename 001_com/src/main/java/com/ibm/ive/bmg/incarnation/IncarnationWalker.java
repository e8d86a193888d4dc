package com.ibm.ive.bmg.incarnation;

/**
 * Visits every incarnation of a BmgObject, e.g. to pass a change on to each residence.
 */
public interface IncarnationWalker {

    /**
     * Span casts inc to ComposerIncarnation or SpanIncarnation, so every incarnation of a span
     * must implement them.
     */
    public void handle(Incarnation inc);
}
