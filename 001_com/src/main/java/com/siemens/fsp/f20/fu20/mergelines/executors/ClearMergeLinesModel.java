package com.siemens.fsp.f20.fu20.mergelines.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelManager;

/**
 * This executor is responsible for the cleanup of the used model.
 */
public class ClearMergeLinesModel extends TransactionExecutor
{
	
	/**
	 * guard ID identifying this executor.
	 */
	private static final String CLEAR_MIGRATION_MODEL_GUARD_ID = "ClearMergeLinesModel"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void transactionPerform() throws ExecutorException
	{
		// Empties the model held by the shared manager singleton, which affects every later user
		// of that manager in the same process.
		MergeLinesModelManager.getInstance().clear();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDefaultIdentification()
	{
		// The guard ID is returned as the default identification of this executor.
		return CLEAR_MIGRATION_MODEL_GUARD_ID;
	}
	
}
