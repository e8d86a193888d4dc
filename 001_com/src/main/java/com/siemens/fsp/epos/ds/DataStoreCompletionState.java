/*
 * Completion states for requests sent to several parties, with a rule that folds each reported
 * state into one aggregate. A caller keeps a running state and passes it back in with every new
 * report, so the result depends on both values and on the order they arrive.
 */
package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.types.Enum;

public final class DataStoreCompletionState extends Enum {

    private static final int NONE_ = 0;
    public static final DataStoreCompletionState NONE
            = new DataStoreCompletionState("NONE", NONE_);   //$NON-NLS-1$

    private static final int RUNNING_ = 1;
    public static final DataStoreCompletionState RUNNING
            = new DataStoreCompletionState("RUNNING", RUNNING_);   //$NON-NLS-1$

    private static final int NEGATIVE_ = 2;
    public static final DataStoreCompletionState NEGATIVE
            = new DataStoreCompletionState("NEGATIVE", NEGATIVE_);   //$NON-NLS-1$

    private static final int PARTIALLY_ = 3;
    public static final DataStoreCompletionState PARTIALLY
            = new DataStoreCompletionState("PARTIALLY", PARTIALLY_);   //$NON-NLS-1$

    private static final int EMPTY_ = 4;
    public static final DataStoreCompletionState EMPTY
            = new DataStoreCompletionState("EMPTY", EMPTY_);   //$NON-NLS-1$

    private static final int COMPLETED_ = 5;
    public static final DataStoreCompletionState COMPLETED
            = new DataStoreCompletionState("COMPLETED", COMPLETED_);   //$NON-NLS-1$


    private DataStoreCompletionState(String newIdentifier, int newIntValue) {
        super(newIdentifier, newIntValue);
    }


    /**
     * A NEGATIVE and a COMPLETED yield PARTIALLY in either order, and PARTIALLY then stays fixed;
     * for example, COMPLETED, NEGATIVE, COMPLETED aggregates to PARTIALLY. A null inputState
     * throws NullPointerException.
     */
    public static DataStoreCompletionState getAggregatedCompletionState(
                                     DataStoreCompletionState inputState,
                                     DataStoreCompletionState stateToAggregate) {
        DataStoreCompletionState result = inputState;

        switch (inputState.intValue) {
            case PARTIALLY_:
                result = inputState;
                break;
            // EMPTY is replaced outright by the new state.
            case EMPTY_:
                result = stateToAggregate;
                break;
            // NEGATIVE stays NEGATIVE unless a PARTIALLY or COMPLETED arrives.
            case NEGATIVE_:
                switch (stateToAggregate.intValue) {
                    case PARTIALLY_:
                    case COMPLETED_:
                        result = PARTIALLY;
                        break;
                    default:
                        break;
                }
                break;
            // COMPLETED survives COMPLETED, NONE, RUNNING or EMPTY.
            case COMPLETED_:
                switch (stateToAggregate.intValue) {
                    case NEGATIVE_:
                    case PARTIALLY_:
                        result = PARTIALLY;
                        break;
                    default:
                        break;
                }
                break;
            // NONE and RUNNING are replaced outright, so RUNNING then NEGATIVE gives NEGATIVE.
            default:
                result = stateToAggregate;
                break;
        }
        return result;
    }
}
