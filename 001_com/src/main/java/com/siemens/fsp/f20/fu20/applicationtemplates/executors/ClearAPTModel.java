/*
 * Transaction executor that empties the model held by APTModelManager, identified by the guard id
 * "ClearAPTModel".
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.executors;

import com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.APTModelManager;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;

/**
 * Command to clear the APT model.
 */

public class ClearAPTModel extends TransactionExecutor {
	private static final String CLEAR_APT_MODEL_GUARD_ID = "ClearAPTModel";

	/** {@inheritDoc} */
	@Override
	protected void transactionPerform() throws ExecutorException {
		// Takes no site or element; it works only on the instance that APTModelManager.getInstance
		// returns.
		APTModelManager.getInstance().clear();
	}

	/** {@inheritDoc} */
	@Override
	protected String getDefaultIdentification() {
		return CLEAR_APT_MODEL_GUARD_ID;
	}
}
