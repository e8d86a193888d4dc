package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;

/**
 * The abstract class for general phoenix service executors. All service executors derived from this class are labeled as
 * "full:".
 *
 */
public abstract class BaseServiceExecutor extends AuthorizedExecutor {

    /**
     * This constant is used to label the executor as a "full:" labeled one.
     */
    public static final String EXECUTOR_LABEL_FULL_PREFIX = "full:";

    /**
     * Returns the label string of the executor.
     */
    @Override
    public String getLabel() {
        // Subclasses that override getLabel must keep this prefix themselves, since the executors
        // that extend AuthorizedExecutor directly repeat the same concatenation.
        return EXECUTOR_LABEL_FULL_PREFIX + super.getLabel();
    }
}
