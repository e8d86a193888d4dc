package com.siemens.fsp.f20.fu20.executor.executors.base;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.TransactionManager;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.TransactionToken;

import java.util.List;

/**
 * This {@link TransactionCompoundCommandExecutor} class creates a transaction and stops again when leaving
 * the {@link #perform()} method.
 * 
 */
public class TransactionCompoundCommandExecutor extends CompoundCommandExecutor {

    /**
     * The constructor
     */
    public TransactionCompoundCommandExecutor(final List<? extends CommandExecutor> executorList, final BaseItem item) {
        super(executorList, item);
    }

    /**
     * Start a transaction during the execution of the {@link TransactionCompoundCommandExecutor}.
     */
    @Override
    public void perform() throws ExecutorException {
        TransactionToken transactionToken = null;
        try {
            // If starting the transaction throws, the token stays null and is still passed to
            // stopBusinessTransaction.
            transactionToken = TransactionManager.getInstance().startBusinessTransaction();
            super.perform();
        } catch (final RuntimeException e) {
            // Checked ExecutorExceptions from the compound are not caught here. They propagate
            // after the transaction is stopped.
            CoreExecutorUtils.processRuntimeException(e);
        } finally {
            TransactionManager.getInstance().stopBusinessTransaction(transactionToken);
        }
    }
}
