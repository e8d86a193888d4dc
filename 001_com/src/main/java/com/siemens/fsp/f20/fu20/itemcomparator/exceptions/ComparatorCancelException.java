package com.siemens.fsp.f20.fu20.itemcomparator.exceptions;

/**
 * Implements an exception that is thrown during comparator execution.
 */
public class ComparatorCancelException extends ComparatorException {
    private static final long serialVersionUID = 1223344655986019666L;


    /**
     * Initializes the exception.
     */
    public ComparatorCancelException() {
        // The cast picks the Throwable constructor over the String one, so no message key is set.
        super((Throwable) null);
    }

}
