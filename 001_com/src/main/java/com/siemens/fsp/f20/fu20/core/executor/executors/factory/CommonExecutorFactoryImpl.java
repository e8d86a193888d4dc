package com.siemens.fsp.f20.fu20.core.executor.executors.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.executors.NoOperationExecutor;
import com.siemens.fsp.f20.fu20.core.executor.executors.NoPermissionsExecutor;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

/**
 * The Factory for common Executors
 * 
 *
 */
public final class CommonExecutorFactoryImpl implements CommonExecutorFactory {

    /**
     * The Executor Factory.
     */
    private static CommonExecutorFactory executorFactory = null;

    /**
     * Gets the instance.
     *
     * @return The instance.
     */
    public static CommonExecutorFactory getInstance() {
        // Lazy creation is unsynchronized, so two threads on the first call may each build an
        // instance and callers may briefly hold different ones.
        if (executorFactory == null) {
            executorFactory = new CommonExecutorFactoryImpl();
        }
        return executorFactory;
    }

    /**
     * Private Constructor.
     */
    private CommonExecutorFactoryImpl() {
        // private
    }

    /**
     * Gets an instance of {@link NoOperationExecutor NoOperationExecutor}.
     * 
     * @param exception
     *            The Exception that caused no Operation.
     * @return An Instance of the NoOperationExecutor.
     */
    @Override
    public Executor getNoOperationExecutor(ToolBaseException exception) {
        // A new executor is returned on every call, so callers never share state through it.
        return new NoOperationExecutor(exception);
    }

    /**
     * Gets an Instance of {@link NoPermissionsExecutor}.
     * 
     * @param authorizedAction
     *            The AuthorizedAction that caused the failure.
     * @param exception
     *            The Exception that caused no execution permissions.
     * @return An Instance of the NoPermissionsExecutor
     */
    @Override
    public Executor getNoPermissionsExecutor(AuthorizedAction authorizedAction, Throwable exception) {
        // The action and cause travel with the executor, so they are available when it runs.
        return new NoPermissionsExecutor(authorizedAction, exception);
    }
}
