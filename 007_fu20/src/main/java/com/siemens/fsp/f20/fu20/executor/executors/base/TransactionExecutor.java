package com.siemens.fsp.f20.fu20.executor.executors.base;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.TransactionManager;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.TransactionToken;

/**
 * This {@link TransactionExecutor} class creates a transaction and stops again if leaving the
 * {@link #perform()} method.
 * 
 * 
 */
public abstract class TransactionExecutor extends AuthorizedExecutor {

    /**
     * Final so every subclass runs inside one business transaction; subclasses put their work in
     * transactionPerform.
     */
    public final void perform() throws ExecutorException {
        TransactionToken transactionToken = null;
        try {
            transactionToken = TransactionManager.getInstance().startBusinessTransaction();
            transactionPerform();
        } catch (final RuntimeException e) {
            CoreExecutorUtils.processRuntimeException(e);
        } finally {
            // Always stops the transaction, with a null token if starting it failed.
            TransactionManager.getInstance().stopBusinessTransaction(transactionToken);
        }
    }

    /**
     * Performs the work of this executor within a business transaction.
     * 
     * @throws ExecutorException
     */
    protected abstract void transactionPerform() throws ExecutorException;
}
